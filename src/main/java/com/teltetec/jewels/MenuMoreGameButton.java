/*
 * Menu button whose onPress calls buttonSound.e() when effects are on and runs frames {0, 1, 0} at
 * 50 ms each, handing over a MoreGameListener that calls SDKUtil.moreGame with main.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.TimeoutSprite;

final class MenuMoreGameButton extends TimeoutSprite
{
    final Main main;

    MenuMoreGameButton(Main main, org.anddev.andengine.opengl.c.c.c region)
    {
        super(165F, 519F, region);
        this.main = main;
    }

    @Override
    public final void onPress()
    {
        if(Main.effectOn)
            Main.buttonSound.e();
        // three-frame press animation: normal, pressed, normal
        long[] frameDurations = {50L, 50L, 50L};
        int[] frames = new int[3];
        frames[1] = 1;
        a(frameDurations, frames, new MoreGameListener(this));
    }
}
