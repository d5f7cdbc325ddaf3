// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c;

public class f {
	public static final f i = new f();
}
