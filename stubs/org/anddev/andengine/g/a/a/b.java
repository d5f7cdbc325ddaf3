// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.g.a.a;

public class b {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}
}
