// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.d.b;

public class a_2 extends org.anddev.andengine.d.d.b_2 {
	private final org.anddev.andengine.c.a.a_2 camera;

	public a_2(org.anddev.andengine.c.a.a_2 camera) {
		this.camera = camera;
	}
}
