// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.g.a;

import org.anddev.andengine.d.c_2;

public interface e {
	boolean onUpdate(float seconds, c_2 entity);

	void reset();
}
