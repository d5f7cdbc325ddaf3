// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class i extends h {
	private final float from;
	private final float to;

	public i(float from, float to) {
		super(1f);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(float progress, c_2 entity) {
		entity.scale = from + (to - from) * progress;
	}
}
