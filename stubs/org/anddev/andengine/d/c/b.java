// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.e.c {
	public b(float width, float height) {
		super(0f, 0f, width, height);
	}
}
