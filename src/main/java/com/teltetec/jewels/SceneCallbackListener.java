/*
 * a(source, obj) ignores both arguments and posts a SceneCallbackTask through
 * game.runOnUpdateThread; the one-argument a(Object) does nothing.
 */
package com.teltetec.jewels;

final class SceneCallbackListener
    implements org.anddev.andengine.d.a.d
{
    final GameBoard board;

    SceneCallbackListener(GameBoard board)
    {
        this.board = board;
    }

    public final void a(Object obj)
    {
    }

    public final void a(org.anddev.andengine.g.a.e source, Object obj)
    {
        board.game.runOnUpdateThread(new SceneCallbackTask(this));
    }
}
