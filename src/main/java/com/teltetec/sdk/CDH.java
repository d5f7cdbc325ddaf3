/*
 * Shows the SDK's ad dialogs in response to posted messages, with message codes choosing a splash
 * ad, an exit ad, a full-screen ad or an app exit. Each ad path reads the cached next-ad entry
 * from PrepareNextAdCache, opens an SAD or EAD dialog with it, and then calls
 * SDKUtil.prepareNextAd. The two dialog fields keep the latest dialogs so onPause can dismiss
 * them.
 */
package com.teltetec.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;

import com.teltetec.mayanjewels.R;
import com.teltetec.sdk.util.ImageCacheUtil;
import com.teltetec.sdk.util.LogUtil;
import com.teltetec.sdk.util.PrepareNextAdCache;
import com.teltetec.sdk.vo.GameInfoItemVo;

import java.util.Timer;
import java.util.TimerTask;

public class CDH extends Handler {

	private Activity mActivity;
	private EAD exitAdDialog;
	/**
	 * Both houseFullAd and splashAd store their dialog here, so onPause dismisses either kind.
	 */
	private SAD splashAdDialog;
	
	// Message what constant
	public static final int SHOW_SPLASH_AD = 1001;
	public static final int SHOW_EXIT_AD = 1002;
	public static final int SHOW_FULL_AD = 1003;
	public static final int EXIT_APP = 1009;
	
	public CDH(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SHOW_SPLASH_AD:
			LogUtil.i("--Splash Ad--");
			// msg.obj must be a Long, since unboxing a null throws NullPointerException and any
			// other type throws ClassCastException.
			long splashTime = (Long)msg.obj;
			splashAd(splashTime);
			// Each ad case calls prepareNextAd after showing, even when no dialog was shown.
			SDKUtil.prepareNextAd(mActivity);
			break;
		case SHOW_EXIT_AD:
			LogUtil.i("--Show Exit Ad--");
			showExitAd();
			SDKUtil.prepareNextAd(mActivity);
			break;
		case SHOW_FULL_AD:
			LogUtil.i("--House Full Ad--");
			houseFullAd();
			SDKUtil.prepareNextAd(mActivity);
			break;
		case EXIT_APP:
			SDKUtil.onDestroy(mActivity);
			mActivity.finish();
			// finish alone would leave the process alive, so it is also killed right after.
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		default:
			LogUtil.e("---");
			break;
		}
	}
	
	private void houseFullAd() {
		// In landscape this method shows nothing.
		if (mActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) { // 非横屏模式
			GameInfoItemVo prepareNextAd = PrepareNextAdCache.getPrepareNextAd(mActivity);
			String imgUrl = null;
			if(prepareNextAd != null) {
				imgUrl = prepareNextAd.getImgUrl();
			} 
			// An ad is shown only when a cached entry exists and its image is already in the
			// SD-card cache.
			if(imgUrl != null && ImageCacheUtil.existsCacheFileInSDCard(mActivity, imgUrl)) {
				splashAdDialog = new SAD(mActivity, R.style.dialog_splash, prepareNextAd);
				splashAdDialog.show();
			} else {
				LogUtil.i("Not have house full ad");
			}
		}
	}
	
	private void splashAd(long splashTime) {
		if (mActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) { // 非横屏模式
			GameInfoItemVo prepareNextAd = PrepareNextAdCache.getPrepareNextAd(mActivity);
			String imgUrl = null;
			if(prepareNextAd != null) {
				imgUrl = prepareNextAd.getImgUrl();
			} 
			if(imgUrl != null && ImageCacheUtil.existsCacheFileInSDCard(mActivity, imgUrl)) {
				splashAdDialog = new SAD(mActivity, R.style.dialog_splash, prepareNextAd);
				splashAdDialog.show();
				// The dialog closes itself only for delays strictly between 0 and 7000 ms, so 3000
				// closes it after three seconds, while 0 or 8000 leaves it open until it is
				// dismissed elsewhere.
				if(splashTime > 0 && splashTime < 7000) { 
					final Timer timer = new Timer();
					final SAD dialog = splashAdDialog;
					TimerTask task = new TimerTask(){
						@Override
						public void run() {
							// The timer thread may fire after onPause closed this splash dialog, or after
							// a later ad replaced the field, so it closes only its own dialog if still open.
							if (dialog.isShowing()) {
								dialog.dismiss();
								LogUtil.i("Auto close SplashAdDialog!");
							} else {
								LogUtil.i("SplashAdDialog already close!");
							}
							// Cancelling ends this one-shot timer's thread once the task has run.
							timer.cancel();
						}  
					}; 
					timer.schedule(task, splashTime);
				}
			} else {
				LogUtil.i("Not have splash ad");
			}
		}
	}
	
	private void showExitAd() {
		GameInfoItemVo prepareNextAd = PrepareNextAdCache.getPrepareNextAd(mActivity);
		if (prepareNextAd != null) {
			exitAdDialog = new EAD(mActivity, R.style.dialog_splash, prepareNextAd);
			exitAdDialog.show();
		} else {
			SDKUtil.onDestroy(mActivity);
			mActivity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	/**
	 * Dismisses whichever of the two latest dialogs is still showing; a null field means that kind
	 * was never shown.
	 */
	public void onPause() {
		if(exitAdDialog != null && exitAdDialog.isShowing()) {
			exitAdDialog.dismiss();
		}
		if(splashAdDialog != null && splashAdDialog.isShowing()) {
			splashAdDialog.dismiss();
		}
	}
}
