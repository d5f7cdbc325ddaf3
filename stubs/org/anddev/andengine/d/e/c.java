// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.e;

import org.anddev.andengine.d.c_2;

public class c extends c_2 implements org.anddev.andengine.d.d.e {
	protected float width;
	protected float height;
	protected float red = 1f;
	protected float green = 1f;
	protected float blue = 1f;
	protected float alpha = 1f;
	protected int blendSource;
	protected int blendDestination;

	public c(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void c(float alpha) {
		this.alpha = alpha;
	}

	public void b(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	public float s() {
		return width;
	}

	public float t() {
		return height;
	}

	public void f(float width) {
		this.width = width;
	}

	public boolean a(float x, float y) {
		float left = getSceneX();
		float top = getSceneY();
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}

	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		return false;
	}
}
