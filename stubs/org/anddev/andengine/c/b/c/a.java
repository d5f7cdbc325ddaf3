// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.b.c;

public interface a {
	void a(b timer);
}
