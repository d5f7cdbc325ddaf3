// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.f;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.c.c.b;

public class d extends org.anddev.andengine.d.e.c {
	protected float n;
	protected float o;
	protected float p;
	private final b region;

	public d(float x, float y, b region) {
		super(x, y, region.getWidth(), region.getHeight());
		this.region = region;
		o = width / 2f;
		p = height / 2f;
	}

	public d(float width, float height, b region, byte unused) {
		super(0f, 0f, width, height);
		this.region = region;
		o = width / 2f;
		p = height / 2f;
	}

	protected void a(GL10 gl) {
	}

	protected void a(GL10 gl, org.anddev.andengine.c.a.a_2 camera) {
	}
}
