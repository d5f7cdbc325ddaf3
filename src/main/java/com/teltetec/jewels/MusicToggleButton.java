/*
 * On ACTION_DOWN, flips the global Main.musicOn flag and hands musicIconAtlas the asset name for
 * the new state. It stores the flag under "music" in the "data" preferences, then calls e() or f()
 * on Main.currentTrack and passes the flag to slowGemSpawner.a.
 */
package com.teltetec.jewels;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

final class MusicToggleButton extends org.anddev.andengine.d.f.d
{
    final Main main;

    MusicToggleButton(Main main, org.anddev.andengine.opengl.c.c.b region)
    {
        super(0.0F, 610F, region);
        this.main = main;
    }

    public final boolean a(org.anddev.andengine.e.a.a_2 event)
    {
        if(event.e() == MotionEvent.ACTION_DOWN)
        {
            // This is gated on effectOn, not musicOn, so whether the sound call happens depends
            // only on the effects setting.
            if(Main.effectOn)
                Main.buttonSound.e();
            Main.musicOn = !Main.musicOn;
            main.musicIconAtlas.i();
            org.anddev.andengine.opengl.c.a.a.b.a(main.musicIconAtlas, main, Main.musicOn ? "musicon.npk" : "musicoff.npk");
            SharedPreferences.Editor editor = main.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putBoolean("music", Main.musicOn);
            editor.commit();
            if(Main.musicOn)
            {
                Main.currentTrack.e();
                main.slowGemSpawner.a(true);
            } else
            {
                Main.currentTrack.f();
                main.slowGemSpawner.a(false);
            }
        }
        return true;
    }
}
