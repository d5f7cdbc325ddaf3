// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.b;

public interface b_2 {
	void a();

	void a(float secondsElapsed);
}
