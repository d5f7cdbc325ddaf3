/*
 * Click handler for the clbutton that ShowDialogTask wires up: it dismisses the dialog first and
 * then, only while Main.effectOn is set, calls e() on Main.buttonSound.
 */
package com.teltetec.jewels;

import android.view.View;

final class DialogDismissListener
    implements android.view.View.OnClickListener
{
    final ShowDialogTask task;
    private final HelpDialog dialog;

    DialogDismissListener(ShowDialogTask showdialogtask, HelpDialog helpdialog)
    {
        task = showdialogtask;
        dialog = helpdialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
        if(Main.effectOn)
            Main.buttonSound.e();
    }
}
