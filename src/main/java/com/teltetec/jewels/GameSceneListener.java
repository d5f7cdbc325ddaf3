package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the horizontal ray, then sets the board state to 3.
 */
final class GameSceneListener
    implements org.anddev.andengine.d.f.b
{
    final GameBoard scene;
    private final Selection menuScene;

    GameSceneListener(GameBoard gameboard, Selection selection)
    {
        scene = gameboard;
        menuScene = selection;
    }

    public final void a()
    {
        GameBoard.detachHorizontalRay(scene, menuScene);
        // Set after the detach is queued, under the previous state.
        scene.state = 3;
    }
}
