// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.c.a;

public class c {
	private final float width;
	private final float height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
