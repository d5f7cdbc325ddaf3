/*
 * Button that, on ACTION_DOWN and only when d_() also returns true, calls game.playSound(4) and
 * runs frames {0, 1, 0} at 50 ms each. It hands over a LevelCountListener, which advances
 * currentLevel with wrap-around and starts that level.
 */
package com.teltetec.jewels;

import android.view.MotionEvent;

import org.anddev.andengine.d.f.a;

final class StartGameButton extends a
{
    final MayaJewels game;

    StartGameButton(MayaJewels mayajewels, org.anddev.andengine.opengl.c.c.c c)
    {
        super(150F, 60F, c, (byte)0);
        game = mayajewels;
    }

    public final boolean a(org.anddev.andengine.e.a.a_2 event)
    {
        // When d_() returns false the press is ignored, but the method still returns true.
        if(event.e() == MotionEvent.ACTION_DOWN && d_())
        {
            game.playSound(4);
            // three-frame press animation: normal, pressed, normal
            long[] frameDurations = {50L, 50L, 50L};
            int[] frames = new int[3];
            frames[1] = 1;
            a(frameDurations, frames, new LevelCountListener(this));
        }
        return true;
    }
}
