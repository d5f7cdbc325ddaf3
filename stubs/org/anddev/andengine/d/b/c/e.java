// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.b.c;

public class e {
	private final float[] values;

	public e(float first, float second, float third, float fromTime, float toTime) {
		values = new float[] {first, second, third, fromTime, toTime};
	}
}
