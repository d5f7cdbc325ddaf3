/*
 * A dialog that takes a Main activity, applies the customdialog style, keeps that activity in
 * owner, and shows the helpdialog layout once created.
 */
package com.teltetec.jewels;

import android.app.Dialog;
import android.os.Bundle;

import com.teltetec.mayanjewels.R;

public final class HelpDialog extends Dialog{
	public Main owner;
	
	public HelpDialog(Main context) {
		super(context, R.style.customdialog);
		this.owner = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpdialog);
	}
	
}
