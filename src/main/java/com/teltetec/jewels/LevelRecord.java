package com.teltetec.jewels;

/**
 * Score and star data shown in one row of the level list.
 */
final class LevelRecord
{
    int currentScore;
    int bestScore;
    int starCount;
    int level;
    final Main main;

    private LevelRecord(Main main1)
    {
        main = main1;
    }

    LevelRecord(Main main1, byte unused)
    {
        this(main1);
    }
}
