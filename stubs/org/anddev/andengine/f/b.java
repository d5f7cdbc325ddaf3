// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.f;

import org.xml.sax.Attributes;

public interface b {
	void a(Attributes attributes);
}
