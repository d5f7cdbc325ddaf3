// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.a;

import org.anddev.andengine.g.a.e;

public class j extends g {
	public j(e first, e second) {
		super(first, second);
	}
}
