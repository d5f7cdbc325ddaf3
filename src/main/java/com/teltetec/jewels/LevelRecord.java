/*
 * One row of level-list data; starCount indexes LevelListAdapter's four star images.
 */
package com.teltetec.jewels;

final class LevelRecord
{
    int currentScore;
    int bestScore;
    int starCount;
    int level;
    final Main main;

    LevelRecord(Main main)
    {
        this.main = main;
    }
}
