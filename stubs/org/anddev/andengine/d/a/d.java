// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

public interface d {
	void a(Object item);

	void a(org.anddev.andengine.g.a.e modifier, Object item);
}
