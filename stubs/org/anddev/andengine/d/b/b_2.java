// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public class b_2 extends org.anddev.andengine.d.c_2 {
	private final org.anddev.andengine.d.b.a.e emitter;
	private final org.anddev.andengine.opengl.c.c.b region;
	private final ArrayList<Object> parts = new ArrayList<Object>();
	private boolean enabled = true;

	public b_2(org.anddev.andengine.d.b.a.e emitter, org.anddev.andengine.opengl.c.c.b region) {
		this.emitter = emitter;
		this.region = region;
	}

	public void a(Object part) {
		parts.add(part);
	}

	public void b() {
	}

	public void a(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
