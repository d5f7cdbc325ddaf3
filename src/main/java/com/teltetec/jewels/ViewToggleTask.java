package com.teltetec.jewels;

/**
 * Switches between the board surface and the level list; mode 1 shows the list and sets gameState
 * 2, any other mode shows the board and sets gameState 1.
 */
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
            // Scores are reloaded before the adapter is notified so the list redraws with fresh
            // values.
            main.loadLevelScores();
            main.optionAdapter.notifyDataSetChanged();
            // 8 is View.GONE and 0 is View.VISIBLE.
            main.surfaceView.setVisibility(8);
            main.optionView.setVisibility(0);
            main.gameState = 2;
        } else
        {
            main.surfaceView.setVisibility(0);
            main.optionView.setVisibility(8);
            main.gameState = 1;
        }
    }
}
