// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b.a;

public class d implements e {
	private final float value;

	public d(float value) {
		this.value = value;
	}
}
