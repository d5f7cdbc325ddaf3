/*
 * Exit confirmation dialog tied to the MayaJewels activity. Its yes and no buttons get listeners
 * that hold this dialog.
 */
package com.teltetec.util;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.teltetec.jewels.MayaJewels;
import com.teltetec.mayanjewels.R;

public final class ExitDialog extends Dialog {
	public MayaJewels game;
	public ExitDialog(MayaJewels game) {
		super(game, R.style.customdialog);
		this.game = game;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customdialog);

		// These lookups only work after setContentView, or they return null.
		Button yesButton = findViewById(R.id.yes);
		Button noButton = findViewById(R.id.no);

		yesButton.setOnClickListener(new YesClickListener(this));
		noButton.setOnClickListener(new NoClickListener(this));
	}
}
