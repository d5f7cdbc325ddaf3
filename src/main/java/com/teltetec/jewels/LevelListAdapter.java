/*
 * Binds the entries of main.levelList, cast to LevelRecord, to tablerow views. Rows are recycled
 * through a LevelItemHolder kept in the view tag. Positions below main.topLevel get the item
 * background and report enabled; the rest get item_dis and are disabled. LevelSelectListener
 * applies the same bound to clicks.
 */
package com.teltetec.jewels;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.teltetec.mayanjewels.R;

final class LevelListAdapter extends ArrayAdapter
{
    Typeface typeface;
    /**
     * Indexed by LevelRecord.starCount, so that value must stay within 0 to 3 or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    private int starDrawables[] = {
        R.drawable.star0, R.drawable.star1, R.drawable.star2, R.drawable.star3
    };
    final Main main;

    public LevelListAdapter(Main main1)
    {
        super(main1, R.layout.tablerow, main1.levelList);
        main = main1;
        // Loaded once per adapter and applied only when a row is first inflated; recycled rows
        // keep it.
        typeface = Typeface.createFromAsset(main1.getAssets(), "score.ttf");
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LevelRecord levelrecord = (LevelRecord)main.levelList.get(position);
        View view;
        LevelItemHolder levelitemholder;
        if(convertView != null)
        {
            view = convertView;
            // This relies on every convertView having come from this method, because only those
            // views carry a LevelItemHolder tag.
            levelitemholder = (LevelItemHolder)view.getTag();
        } else
        {
            view = main.getLayoutInflater().inflate(R.layout.tablerow, parent, false);
            levelitemholder = new LevelItemHolder(main);
            levelitemholder.levelText = view.findViewById(R.id.level);
            levelitemholder.levelText.setTypeface(typeface);
            levelitemholder.starImage = view.findViewById(R.id.star);
            levelitemholder.currentScoreText = view.findViewById(R.id.currScore);
            levelitemholder.bestScoreText = view.findViewById(R.id.bestScore);
            view.setTag(levelitemholder);
        }
        // Positions are zero-based, so a topLevel of 3 enables rows 0, 1 and 2.
        if(position < main.topLevel)
            view.setBackgroundResource(R.drawable.item);
        else
            view.setBackgroundResource(R.drawable.item_dis);
        // Pads the level to three digits: 7 shows as "007", 42 as "042" and 123 as "123".
        if(levelrecord.level < 10)
            levelitemholder.levelText.setText("00" + levelrecord.level);
        else
        if(levelrecord.level < 100)
            levelitemholder.levelText.setText("0" + levelrecord.level);
        else
            levelitemholder.levelText.setText(String.valueOf(levelrecord.level));
        levelitemholder.starImage.setImageResource(starDrawables[levelrecord.starCount]);
        levelitemholder.currentScoreText.setText(String.valueOf(levelrecord.currentScore));
        levelitemholder.bestScoreText.setText(String.valueOf(levelrecord.bestScore));
        return view;
    }

    public final boolean isEnabled(int position)
    {
        return position < main.topLevel;
    }
}
