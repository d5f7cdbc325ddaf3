/*
 * Host activity for the SDK. It sets up the SDK and a bottom banner in onCreate, forwards onPause
 * and onResume to SDKUtil, and turns the back key into a request for the SDK's promotion dialog
 * instead of closing.
 */
package com.teltetec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.teltetec.mayanjewels.R;
import com.teltetec.sdk.util.LogUtil;

public class MA extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// 初始化、激活SDK
		SDKUtil.onCreate(this);
		
		// Only the bottom banner is added here.
		addBannerBottom();
	}
	
	// 显示在顶部的横幅
	private void addBanner() {
		// FILL_PARENT width with WRAP_CONTENT height lets the gravity decide whether the banner
		// sits at the top or the bottom.
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
	}
	
	// 显示在底部的横幅
	private void addBannerBottom() {
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not finish here and the SDK
        // handles the exit path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 当用户点击返回键的时候，自动弹出推荐游戏对话框
        	SDKUtil.sendShowPromoteDialogMessage();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onPause() {
		super.onPause();
		// SDKUtil gets the pause after the superclass call has run.
		SDKUtil.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKUtil.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.i("onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.i("onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
