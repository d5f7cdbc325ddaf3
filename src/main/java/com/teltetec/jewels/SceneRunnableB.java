package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

/**
 * Detaches the selection and marks it unselected, the same as SceneRunnable.
 */
final class SceneRunnableB implements Runnable
{
    final GameBoard scene;
    private final Selection menuScene;

    SceneRunnableB(GameBoard gameboard, Selection selection)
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
