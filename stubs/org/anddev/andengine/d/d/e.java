// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.d;

public interface e {
	boolean a(org.anddev.andengine.e.a.a_2 event);
}
