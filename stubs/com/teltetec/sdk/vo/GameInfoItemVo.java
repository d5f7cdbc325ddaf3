// Plain stand-in for the house-ad SDK's ad record, written from CDH; it serves no ad.
package com.teltetec.sdk.vo;

public class GameInfoItemVo {
	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}
}
