/*
 * "Yes" button of ExitDialog: it dismisses the dialog, then finishes the game activity.
 */
package com.teltetec.util;

import android.view.View;

import com.teltetec.jewels.Main;

final class YesClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	YesClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	public final void onClick(View view) {
		if(Main.effectOn)
			Main.buttonSound.e();
		dialog.dismiss();
		// The dialog is dismissed before its owning activity is finished.
		dialog.game.finish();
	}
}
