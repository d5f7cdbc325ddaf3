// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.c;

public class a_2 {
	private final b orientation;
	private final org.anddev.andengine.c.c.a.c policy;
	private final org.anddev.andengine.c.a.a_2 camera;

	public a_2(b orientation, org.anddev.andengine.c.c.a.c policy, org.anddev.andengine.c.a.a_2 camera) {
		this.orientation = orientation;
		this.policy = policy;
		this.camera = camera;
	}

	public a_2 i() {
		return this;
	}

	public a_2 k() {
		return this;
	}

	public org.anddev.andengine.c.a.a_2 getCamera() {
		return camera;
	}
}
