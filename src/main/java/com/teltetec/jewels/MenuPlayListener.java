/*
 * a() calls toggleLevelList on the Main held by the MenuPlayButton that created it.
 */
package com.teltetec.jewels;

final class MenuPlayListener
    implements org.anddev.andengine.d.f.b
{
    final MenuPlayButton button;

    MenuPlayListener(MenuPlayButton menuplaybutton)
    {
        button = menuplaybutton;
    }

    public final void a()
    {
        button.main.toggleLevelList();
    }
}
