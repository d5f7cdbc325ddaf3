// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c.c;

public enum b {
	PORTRAIT
}
