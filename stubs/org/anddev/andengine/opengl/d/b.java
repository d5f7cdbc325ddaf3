// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.d;

import javax.microedition.khronos.opengles.GL10;

public class b {
	public static void g(GL10 gl) {
		gl.glPushMatrix();
	}

	public static void f(GL10 gl) {
		gl.glPopMatrix();
	}
}
