// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.g.a.e;

public class g implements e {
	private final e first;
	private final e second;
	private boolean firstDone;

	public g(e first, e second) {
		this.first = first;
		this.second = second;
	}

	public boolean onUpdate(float seconds, c_2 entity) {
		if (!firstDone) {
			firstDone = first.onUpdate(seconds, entity);
			return false;
		}
		return second.onUpdate(seconds, entity);
	}

	public void reset() {
		firstDone = false;
		first.reset();
		second.reset();
	}
}
