/*
 * a() passes the Main held by the owning MenuMoreGameButton to the static SDKUtil.moreGame.
 */
package com.teltetec.jewels;

import com.teltetec.sdk.SDKUtil;

final class MoreGameListener
    implements org.anddev.andengine.d.f.b
{
    final MenuMoreGameButton button;

    MoreGameListener(MenuMoreGameButton menumoregamebutton)
    {
        button = menumoregamebutton;
    }

    public final void a()
    {
        SDKUtil.moreGame(button.main);
    }
}
