/*
 * Board button whose onPress calls game.playSound(4) with no effectOn check and runs frames {0, 1,
 * 0} at 50 ms each, handing over a SaveMusicListener that moves to the next track and stores its
 * index.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.TimeoutSprite;

final class SaveMusicButton extends TimeoutSprite
{
    final GameBoard board;

    SaveMusicButton(GameBoard board, org.anddev.andengine.opengl.c.c.c region)
    {
        super(180F, 0.0F, region);
        this.board = board;
    }

    @Override
    public final void onPress()
    {
        board.game.playSound(4);
        // three-frame press animation: normal, pressed, normal
        long[] frameDurations = {50L, 50L, 50L};
        int[] frames = new int[3];
        frames[1] = 1;
        a(frameDurations, frames, new SaveMusicListener(this));
    }
}
