// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d;

public class a_2 extends c_2 {
	public a_2() {
	}
}
