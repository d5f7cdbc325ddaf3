// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class h implements org.anddev.andengine.g.a.e {
	protected final float duration;
	protected float elapsed;

	public h(float duration) {
		this.duration = duration;
	}

	public boolean onUpdate(float seconds, c_2 entity) {
		elapsed = Math.min(duration, elapsed + seconds);
		apply(duration == 0f ? 1f : elapsed / duration, entity);
		return elapsed >= duration;
	}

	protected void apply(float progress, c_2 entity) {
	}

	public void reset() {
		elapsed = 0f;
	}
}
