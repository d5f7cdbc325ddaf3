/*
 * a() passes the Main held by the owning MenuResumeButton to the static Main.showHelp.
 */
package com.teltetec.jewels;

final class MenuResumeListener
    implements org.anddev.andengine.d.f.b
{
    final MenuResumeButton button;

    MenuResumeListener(MenuResumeButton menuresumebutton)
    {
        button = menuresumebutton;
    }

    public final void a()
    {
        Main.showHelp(button.main);
    }
}
