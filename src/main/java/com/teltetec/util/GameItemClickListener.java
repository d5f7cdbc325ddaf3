/*
 * Opens the store page of the tapped game in the list.
 */
package com.teltetec.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class GameItemClickListener implements AdapterView.OnItemClickListener {
    final MyGameActivity activity;

    GameItemClickListener(MyGameActivity myGameActivity) {
		activity = myGameActivity;
	}
	public final void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {
        // pos indexes MyGameActivity's package-name array, so that array must line up with the
        // adapter's rows.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+MyGameActivity.getPackageNames(activity)[pos]));
        activity.startActivity(marketIntent);
    }
}
