// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.a;

public class a_2 {
	private final float width;
	private final float height;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void f() {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
