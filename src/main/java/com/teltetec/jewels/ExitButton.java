/*
 * Button that, on ACTION_DOWN, calls game.playSound(4) and runs a three-frame sequence with an
 * ExitListener, whose a() calls finish() on the game.
 */
package com.teltetec.jewels;

import android.view.MotionEvent;

import org.anddev.andengine.d.f.a;

final class ExitButton extends a
{
    final MayaJewels game;

    ExitButton(MayaJewels mayajewels, org.anddev.andengine.opengl.c.c.c c)
    {
        super(135F, 54F, c, (byte)0);
        game = mayajewels;
    }

    public final boolean a(org.anddev.andengine.e.a.a_2 event)
    {
        if(event.e() == MotionEvent.ACTION_DOWN)
        {
            game.playSound(4);
            // three-frame press animation: normal, pressed, normal
            long[] frameDurations = {50L, 50L, 50L};
            // The elements default to 0, so after the next line the sequence is {0, 1, 0}, paired
            // with the 50 ms durations above.
            int[] frames = new int[3];
            frames[1] = 1;
            a(frameDurations, frames, new ExitListener(this));
        }
        return true;
    }
}
