package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the horizontal ray, then sets the board state to 3.
 */
final class GameSceneListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard board;
    private final Selection ray;

    GameSceneListener(GameBoard board, Selection ray)
    {
        this.board = board;
        this.ray = ray;
    }

    public final void a()
    {
        GameBoard.detachHorizontalRay(board, ray);
        // Set after the detach is queued, under the previous state.
        board.state = 3;
    }
}
