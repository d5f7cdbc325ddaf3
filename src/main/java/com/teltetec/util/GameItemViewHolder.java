/*
 * Holds a row's views so getView can reuse them through the row's tag.
 */
package com.teltetec.util;

import android.widget.ImageView;
import android.widget.TextView;

final class GameItemViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	
	GameItemViewHolder(MyGameActivity myGameActivity) {
		activity = myGameActivity;
	}

	final MyGameActivity activity;
}
