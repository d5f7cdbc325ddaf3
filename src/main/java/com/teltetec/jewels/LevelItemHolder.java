package com.teltetec.jewels;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one list row's views so recycled rows skip findViewById.
 */
final class LevelItemHolder
{
    ImageView starImage;
    TextView currentScoreText;
    TextView bestScoreText;
    TextView levelText;
    final Main main;

    private LevelItemHolder(Main main1)
    {
        main = main1;
    }

    /**
     * The byte argument is unused and only chooses this constructor.
     */
    LevelItemHolder(Main main1, byte unused)
    {
        this(main1);
    }
}
