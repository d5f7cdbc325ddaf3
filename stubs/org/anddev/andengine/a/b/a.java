// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.a.b;

public class a {
	private int playCount;

	public void e() {
		playCount++;
	}
}
