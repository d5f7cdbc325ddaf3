/*
 * List adapter for the game list in MyGameActivity. Rows come from that activity's icon, title and
 * subtitle arrays, and views are recycled through GameItemViewHolder.
 */
package com.teltetec.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.teltetec.mayanjewels.R;

final class GameListAdapter extends ArrayAdapter {
   final  MyGameActivity activity;

   public GameListAdapter(MyGameActivity myGameActivity, Context context) {
       super(context, R.layout.loading);
       activity = myGameActivity;
   }

   public final int getCount() {
       // The row count comes from the icon-ID array, so the title and subtitle arrays must be at
       // least as long.
       return MyGameActivity.getIconIds(activity).length;
   }

   @Override
   public final View getView(int pos, View convertView, ViewGroup parent)
   {
       GameItemViewHolder viewHolder;

       // A recycled row already carries its holder in its tag, so no inflation or lookups are
       // needed.
       if(convertView != null){
           viewHolder = (GameItemViewHolder) convertView.getTag();
       }else{
           LayoutInflater mInflater = activity.getLayoutInflater();
           convertView = mInflater.inflate(R.layout.loading, parent, false);

           viewHolder = new GameItemViewHolder(activity);
           viewHolder.icon = convertView.findViewById(R.id.yes);
           viewHolder.title = convertView.findViewById(R.id.andengine_surface);
           viewHolder.subtitle = convertView.findViewById(R.id.loadingImage);

           convertView.setTag(viewHolder);
       }

       // Rows alternate in colour, so row 0 is light gray, row 1 gray, row 2 light gray again.
       if(pos % 2 == 0){
           convertView.setBackgroundColor(Color.LTGRAY);
       }else{
           convertView.setBackgroundColor(Color.GRAY);
       }

       viewHolder.icon.setImageResource(MyGameActivity.getIconIds(activity)[pos]);
       viewHolder.title.setText(MyGameActivity.getTitles(activity)[pos]);
       viewHolder.subtitle.setText(MyGameActivity.getSubtitles(activity)[pos]);

       return convertView;
   }
}
