// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.g.a.a;

public class a {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}
}
