// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b.a;

public class f implements e {
	private final float value;

	public f(float value) {
		this.value = value;
	}
}
