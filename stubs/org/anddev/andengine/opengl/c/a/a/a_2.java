// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;

import org.anddev.andengine.opengl.c.f;

public class a_2 {
	private final int width;
	private final int height;
	private final f options;
	private final ArrayList<String> assets = new ArrayList<String>();

	public a_2(int width, int height, f options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}

	public void i() {
		assets.clear();
	}

	public ArrayList<String> getLoadedAssets() {
		return assets;
	}
}
