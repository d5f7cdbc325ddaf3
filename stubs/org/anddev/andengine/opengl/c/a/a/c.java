// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.Arrays;

public class c {
	private final ArrayList<a_2> textures = new ArrayList<a_2>();

	public void a(a_2... textures) {
		this.textures.addAll(Arrays.asList(textures));
	}
}
