/*
 * Click handler that calls buttonSound.e() when effects are on, then calls main.toggleLevelList()
 * whatever the flag's value.
 */
package com.teltetec.jewels;

import android.view.View;

final class HomeButtonListener
    implements android.view.View.OnClickListener
{
    final Main main;

    HomeButtonListener(Main main1)
    {
        main = main1;
    }

    public final void onClick(View view)
    {
        if(Main.effectOn)
            Main.buttonSound.e();
        main.toggleLevelList();
    }
}
