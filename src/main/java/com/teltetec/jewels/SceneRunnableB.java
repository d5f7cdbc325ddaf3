package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the ray and marks it unselected, the same as SceneRunnable.
 */
final class SceneRunnableB implements Runnable
{
    final GameBoard board;
    private final Selection ray;

    SceneRunnableB(GameBoard board, Selection ray)
    {
        this.board = board;
        this.ray = ray;
    }

    public final void run()
    {
        ray.k();
        ray.setSelected(false);
    }
}
