// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class f extends h {
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;
	private final d listener;
	private final Object ease;

	public f(float duration, float fromX, float toX, float fromY, float toY, Object ease) {
		this(duration, fromX, toX, fromY, toY, null, ease);
	}

	public f(float duration, float fromX, float toX, float fromY, float toY, d listener, Object ease) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.listener = listener;
		this.ease = ease;
	}

	public f a() {
		return new f(duration, fromX, toX, fromY, toY, listener, ease);
	}

	@Override
	public boolean onUpdate(float seconds, c_2 entity) {
		boolean done = super.onUpdate(seconds, entity);
		if (done && listener != null) {
			listener.a(this, entity);
		}
		return done;
	}

	@Override
	protected void apply(float progress, c_2 entity) {
		entity.a_(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
	}
}
