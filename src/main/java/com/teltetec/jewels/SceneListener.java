package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Runs detachEffect for this blast when its animation finishes.
 */
final class SceneListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard scene;
    private final Selection menuScene;

    SceneListener(GameBoard gameboard, Selection selection)
    {
        scene = gameboard;
        menuScene = selection;
    }

    public final void a()
    {
        GameBoard.detachEffect(scene, menuScene);
    }
}
