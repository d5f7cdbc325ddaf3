// Plain stand-in for the house-ad SDK's ad dialog EAD, written from CDH; it serves no ad.
package com.teltetec.sdk;

import android.app.Activity;
import android.app.Dialog;

import com.teltetec.sdk.vo.GameInfoItemVo;

public class EAD extends Dialog {
	public EAD(Activity activity, int theme, GameInfoItemVo ad) {
		super(activity, theme);
	}
}
