/*
 * Creates a HelpDialog for main and shows it, then finds its clbutton and attaches a
 * DialogDismissListener that holds this task and the dialog, so a click can dismiss it.
 */
package com.teltetec.jewels;

import android.widget.Button;

import com.teltetec.mayanjewels.R;

final class ShowDialogTask implements Runnable
{
    final Main main;

    ShowDialogTask(Main main)
    {
        this.main = main;
    }

    public final void run()
    {
        HelpDialog helpdialog = new HelpDialog(main);
        helpdialog.show();
        Button button = helpdialog.findViewById(R.id.clbutton);
        button.setOnClickListener(new DialogDismissListener(this, helpdialog));
    }
}
