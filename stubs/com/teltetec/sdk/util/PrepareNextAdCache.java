// Plain stand-in for the house-ad SDK's next-ad cache, written from CDH; it serves no ad, so none is prepared.
package com.teltetec.sdk.util;

import android.app.Activity;

import com.teltetec.sdk.vo.GameInfoItemVo;

public class PrepareNextAdCache {
	public static GameInfoItemVo getPrepareNextAd(Activity activity) {
		return null;
	}
}
