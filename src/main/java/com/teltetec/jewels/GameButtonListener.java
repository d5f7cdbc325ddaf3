/*
 * a() passes the owning button's game to the static MayaJewels.startLevel and does not change the
 * level itself.
 */
package com.teltetec.jewels;

final class GameButtonListener
    implements org.anddev.andengine.d.f.b
{
    final GameButton button;

    GameButtonListener(GameButton gamebutton)
    {
        button = gamebutton;
    }

    public final void a()
    {
        MayaJewels.startLevel(button.game);
    }
}
