/*
 * Switches Main between its surface view and its option list: mode 1 shows the list with reloaded
 * scores and sets gameState to 2, while any other mode shows the surface again and sets gameState
 * to 1.
 */
package com.teltetec.jewels;

import android.view.View;

final class ViewToggleTask implements Runnable
{
    private final int mode;
    final Main main;

    ViewToggleTask(Main main, int mode)
    {
        this.main = main;
        this.mode = mode;
    }

    public final void run()
    {
        if(mode == 1)
        {
            // Scores load first so that the adapter is notified only after the reload has run.
            main.loadLevelScores();
            main.optionAdapter.notifyDataSetChanged();
            main.surfaceView.setVisibility(View.GONE);
            main.optionView.setVisibility(View.VISIBLE);
            main.gameState = 2;
        } else
        {
            main.surfaceView.setVisibility(View.VISIBLE);
            main.optionView.setVisibility(View.GONE);
            main.gameState = 1;
        }
    }
}
