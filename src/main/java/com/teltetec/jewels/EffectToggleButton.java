/*
 * Touch handler that, on ACTION_DOWN, flips the global Main.effectOn flag and hands
 * effectIconAtlas the asset name for the new state. It then stores the flag under "effect" in the
 * "data" preferences and passes it to fastGemSpawner.a.
 */
package com.teltetec.jewels;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

final class EffectToggleButton extends org.anddev.andengine.d.f.d
{
    final Main main;

    EffectToggleButton(Main main, org.anddev.andengine.opengl.c.c.b region)
    {
        super(390F, 610F, region);
        this.main = main;
    }

    public final boolean a(org.anddev.andengine.e.a.a_2 event)
    {
        if(event.e() == MotionEvent.ACTION_DOWN)
        {
            // The check runs before the flip, so turning effects off still calls buttonSound.e()
            // while turning them on does not.
            if(Main.effectOn)
                Main.buttonSound.e();
            Main.effectOn = !Main.effectOn;
            main.effectIconAtlas.i();
            org.anddev.andengine.opengl.c.a.a.b.a(main.effectIconAtlas, main, Main.effectOn ? "effecton.npk" : "effectoff.npk");
            // commit() writes synchronously, so the "effect" key is stored before fastGemSpawner
            // is updated.
            SharedPreferences.Editor editor = main.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putBoolean("effect", Main.effectOn);
            editor.commit();
            if(Main.effectOn)
                main.fastGemSpawner.a(true);
            else
                main.fastGemSpawner.a(false);
        }
        return true;
    }
}
