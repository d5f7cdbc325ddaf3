/*
 * Opens MayaJewels for a tapped level and passes the one-based level number in the "level" extra,
 * so position 0 sends 1. Taps at or beyond main.topLevel do nothing, not even the button sound.
 */
package com.teltetec.jewels;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LevelSelectListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final Main main;

    LevelSelectListener(Main main1)
    {
        main = main1;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(position < main.topLevel)
        {
            if(Main.effectOn)
                Main.buttonSound.e();
            Intent intent = new Intent();
            intent.setClass(main, MayaJewels.class);
            intent.putExtra("level", position + 1);
            main.startActivity(intent);
        }
    }
}
