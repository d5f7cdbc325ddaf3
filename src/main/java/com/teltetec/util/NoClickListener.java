/*
 * "No" button of ExitDialog: it dismisses the dialog and leaves the game running.
 */
package com.teltetec.util;

import android.view.View;

import com.teltetec.jewels.Main;

final class NoClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	NoClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	public final void onClick(View view) {
		// Main.buttonSound.e() runs only when Main.effectOn is set.
		if(Main.effectOn)
			Main.buttonSound.e();
		dialog.dismiss();
	}
}
