// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.b.c;

public class b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	public void onUpdate(float secondsElapsed) {
		if (fired) {
			return;
		}
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			fired = true;
			callback.a(this);
		}
	}
}
