/*
 * Its a(float) forwards the float unchanged to game.board.update; the no-argument a() has an empty
 * body.
 */
package com.teltetec.jewels;

import org.anddev.andengine.c.b.b_2;

final class LoadProgressListener
    implements b_2
{
    final MayaJewels game;

    LoadProgressListener(MayaJewels mayajewels)
    {
        game = mayajewels;
    }

    public final void a()
    {
    }

    public final void a(float f)
    {
        game.board.update(f);
    }
}
