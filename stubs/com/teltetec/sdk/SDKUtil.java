// Plain stand-in for the house-ad SDK facade, written from its callers; it serves no ad.
package com.teltetec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.teltetec.util.MyGameActivity;

public class SDKUtil {
	private static CDH handler;

	public static void onCreate(Activity activity) {
		handler = new CDH(activity);
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
		// MayaJewels pauses through here without having called onCreate.
		if (handler != null)
			handler.onPause();
	}

	public static void onDestroy(Activity activity) {
	}

	public static void prepareNextAd(Activity activity) {
	}

	public static void sendShowPromoteDialogMessage() {
		handler.sendEmptyMessage(CDH.SHOW_EXIT_AD);
	}

	public static void addBanner(Activity activity, FrameLayout.LayoutParams params) {
		activity.addContentView(new View(activity), params);
	}

	public static void moreGame(Activity activity) {
		activity.startActivity(new Intent(activity, MyGameActivity.class));
	}

	public static void rateMe(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink(activity))));
	}

	public static void shareMe(Activity activity) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, marketLink(activity));
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	private static String marketLink(Activity activity) {
		return "market://details?id=" + activity.getPackageName();
	}
}
