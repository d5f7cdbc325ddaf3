/*
 * a() calls Main.nextTrack() and then saves Main.trackIndex under "musicIndex" in the "data"
 * preferences.
 */
package com.teltetec.jewels;

import android.content.Context;
import android.content.SharedPreferences;

final class SaveMusicListener
    implements org.anddev.andengine.d.f.b
{
    final SaveMusicButton button;

    SaveMusicListener(SaveMusicButton savemusicbutton)
    {
        button = savemusicbutton;
    }

    public final void a()
    {
        // This must run before the save so that the stored index belongs to the new track, not the
        // previous one.
        Main.nextTrack();
        SharedPreferences.Editor editor = button.board.game.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt("musicIndex", Main.trackIndex);
        editor.commit();
    }
}
