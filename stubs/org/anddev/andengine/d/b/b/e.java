// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b.b;

public class e {
}
