package com.teltetec.jewels;

import com.teltetec.jewels.board.TimeoutSprite;

/**
 * Menu button whose press plays a short animation and then leaves the level.
 */
final class MenuPlayButton extends TimeoutSprite
{
    final Main main;

    MenuPlayButton(Main main, org.anddev.andengine.opengl.c.c.c region)
    {
        super(165F, 279F, region);
        this.main = main;
    }

    @Override
    public final void onPress()
    {
        if(Main.effectOn)
            Main.buttonSound.e();
        // three-frame press animation: normal, pressed, normal
        long[] frameDurations = {50L, 50L, 50L};
        // Frames default to 0, so the sequence is frame 0, 1, 0, each shown for 50 ms.
        int[] frames = new int[3];
        frames[1] = 1;
        // toggleLevelList runs from the listener only after the animation ends.
        a(frameDurations, frames, new MenuPlayListener(this));
    }
}
