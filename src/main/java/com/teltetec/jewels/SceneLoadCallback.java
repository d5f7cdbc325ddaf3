/*
 * a(source, obj) ignores both arguments and calls the static GameBoard.reshuffle with its board;
 * the one-argument a(Object) is empty.
 */
package com.teltetec.jewels;

/**
 * Re-deals the board when its event fires.
 */
final class SceneLoadCallback
    implements org.anddev.andengine.d.a.d
{
    final GameBoard board;

    SceneLoadCallback(GameBoard board)
    {
        this.board = board;
    }

    public final void a(Object obj)
    {
    }

    public final void a(org.anddev.andengine.g.a.e source, Object obj)
    {
        GameBoard.reshuffle(board);
    }
}
