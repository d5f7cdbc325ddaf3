// Plain stand-in for the house-ad SDK's image cache, written from CDH; it serves no ad.
package com.teltetec.sdk.util;

import android.app.Activity;

import java.io.File;

public class ImageCacheUtil {
	public static boolean existsCacheFileInSDCard(Activity activity, String url) {
		return new File(activity.getCacheDir(), Integer.toHexString(url.hashCode())).exists();
	}
}
