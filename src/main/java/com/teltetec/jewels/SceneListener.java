package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Runs detachEffect for this blast when its animation finishes.
 */
final class SceneListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard board;
    private final Selection blast;

    SceneListener(GameBoard board, Selection blast)
    {
        this.board = board;
        this.blast = blast;
    }

    public final void a()
    {
        GameBoard.detachEffect(board, blast);
    }
}
