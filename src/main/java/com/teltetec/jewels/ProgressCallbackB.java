package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

/**
 * Same steps as ProgressCallback.
 */
final class ProgressCallbackB
    implements a
{
    final GameBoard scene;

    ProgressCallbackB(GameBoard gameboard)
    {
        scene = gameboard;
    }

    public final void a(org.anddev.andengine.c.b.c.b childScene)
    {
        scene.state = 1;
        scene.scene.b(childScene);
        scene.scene.b(2).l();
        scene.scene.b(1).l();
    }
}
