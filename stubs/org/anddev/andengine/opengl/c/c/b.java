// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c.c;

public class b {
	private final int width;
	private final int height;

	public b(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
