package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Same as GameSceneListener for the vertical ray: detach, then state 3.
 */
final class GameSceneAltListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard scene;
    private final Selection menuScene;

    GameSceneAltListener(GameBoard gameboard, Selection selection)
    {
        scene = gameboard;
        menuScene = selection;
    }

    public final void a()
    {
        GameBoard.detachVerticalRay(scene, menuScene);
        scene.state = 3;
    }
}
