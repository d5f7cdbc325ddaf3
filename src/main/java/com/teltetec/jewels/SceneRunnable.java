/*
 * run() acts only on the Selection given at construction, calling k() first and then
 * setSelected(false); SceneRunnableB has the same body.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the ray and marks it unselected.
 */
final class SceneRunnable implements Runnable
{
    final GameBoard board;
    private final Selection ray;

    SceneRunnable(GameBoard board, Selection ray)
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
