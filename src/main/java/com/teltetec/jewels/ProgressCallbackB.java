/*
 * Same steps as ProgressCallback: a(childScene) sets board.state to 1, passes childScene to
 * board.scene.b, then calls l() on b(2) and b(1) in that order.
 */
package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

final class ProgressCallbackB
    implements a
{
    final GameBoard board;

    ProgressCallbackB(GameBoard board)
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
