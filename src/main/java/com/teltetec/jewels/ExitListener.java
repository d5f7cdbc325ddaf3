/*
 * Its a() calls finish() on the MayaJewels instance held by the ExitButton that created it.
 */
package com.teltetec.jewels;

final class ExitListener
    implements org.anddev.andengine.d.f.b
{
    final ExitButton button;

    ExitListener(ExitButton exitbutton)
    {
        button = exitbutton;
    }

    public final void a()
    {
        button.game.finish();
    }
}
