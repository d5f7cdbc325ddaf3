/*
 * Caches the four child views of one tablerow; LevelListAdapter stores it as the row's tag so that
 * recycled rows skip the findViewById lookups.
 */
package com.teltetec.jewels;

import android.widget.ImageView;
import android.widget.TextView;

final class LevelItemHolder
{
    ImageView starImage;
    TextView currentScoreText;
    TextView bestScoreText;
    TextView levelText;
    final Main main;

    LevelItemHolder(Main main)
    {
        this.main = main;
    }
}
