package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

/**
 * Sets state 1, passes the child scene on, and calls l() on entries 2 and 1.
 */
final class ProgressCallback
    implements a
{
    final GameBoard scene;

    ProgressCallback(GameBoard gameboard)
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
