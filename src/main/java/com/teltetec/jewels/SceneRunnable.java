package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the selection and marks it unselected.
 */
final class SceneRunnable implements Runnable
{
    final GameBoard scene;
    private final Selection menuScene;

    SceneRunnable(GameBoard gameboard, Selection selection)
    {
        scene = gameboard;
        menuScene = selection;
    }

    public final void run()
    {
        menuScene.k();
        menuScene.setSelected(false);
    }
}
