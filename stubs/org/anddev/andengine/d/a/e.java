// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class e implements org.anddev.andengine.g.a.e {
	private final org.anddev.andengine.g.a.e modifier;
	private final d listener;

	public e(org.anddev.andengine.g.a.e modifier) {
		this(modifier, null);
	}

	public e(org.anddev.andengine.g.a.e modifier, d listener) {
		this.modifier = modifier;
		this.listener = listener;
	}

	public boolean onUpdate(float seconds, c_2 entity) {
		if (!modifier.onUpdate(seconds, entity)) {
			return false;
		}
		if (listener == null) {
			modifier.reset();
			return false;
		}
		listener.a(this, entity);
		return true;
	}

	public void reset() {
		modifier.reset();
	}
}
