/*
 * A Runnable whose run() calls restart() on the game's board and does nothing else.
 */
package com.teltetec.jewels;

final class ProgressHideTask implements Runnable
{
    final MayaJewels game;

    ProgressHideTask(MayaJewels mayajewels)
    {
        game = mayajewels;
    }

    public final void run()
    {
        game.board.restart();
    }
}
