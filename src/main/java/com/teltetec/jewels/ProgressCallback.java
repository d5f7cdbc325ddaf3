/*
 * a(childScene) sets board.state to 1 before passing childScene to board.scene.b, then calls l()
 * on b(2) and then on b(1); ProgressCallbackB has the same steps.
 */
package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

final class ProgressCallback
    implements a
{
    final GameBoard board;

    ProgressCallback(GameBoard board)
    {
        this.board = board;
    }

    public final void a(org.anddev.andengine.c.b.c.b childScene)
    {
        board.state = 1;
        board.scene.b(childScene);
        board.scene.b(2).l();
        board.scene.b(1).l();
    }
}
