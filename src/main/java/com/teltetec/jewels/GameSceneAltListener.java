package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Same as GameSceneListener for the vertical ray: detach, then state 3.
 */
final class GameSceneAltListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard board;
    private final Selection ray;

    GameSceneAltListener(GameBoard board, Selection ray)
    {
        this.board = board;
        this.ray = ray;
    }

    public final void a()
    {
        GameBoard.detachVerticalRay(board, ray);
        board.state = 3;
    }
}
