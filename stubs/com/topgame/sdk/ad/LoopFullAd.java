// Plain stand-in for the interstitial helper, written from JNIUtil; it serves no ad.
package com.topgame.sdk.ad;

public class LoopFullAd {
	public static void showLoopInterstitialAd() {
	}
}
