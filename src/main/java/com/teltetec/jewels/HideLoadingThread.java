/*
 * A Thread whose run() looks up the loadingImage view on the game and sets it to View.GONE, which
 * removes it from layout.
 */
package com.teltetec.jewels;

import android.view.View;

import com.teltetec.mayanjewels.R;

final class HideLoadingThread extends Thread
{
    final MayaJewels game;

    HideLoadingThread(MayaJewels mayajewels)
    {
        super();
        game = mayajewels;
    }

    public final void run()
    {
        game.findViewById(R.id.loadingImage).setVisibility(View.GONE);
    }
}
