// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b.c;

public class a {
	private final float[] values;

	public a(float fromValue, float toValue, float fromTime, float toTime) {
		values = new float[] {fromValue, toValue, fromTime, toTime};
	}
}
