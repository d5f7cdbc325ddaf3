// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.f;

import org.anddev.andengine.opengl.c.c.c;

public class a extends org.anddev.andengine.d.e.c {
	private final c region;
	private int frame;
	private long[] durations;
	private int[] frames;
	private boolean looping;
	private b listener;
	private boolean animating;
	private int step;
	private float stepTime;

	public a(float x, float y, c region) {
		super(x, y, region.getTileWidth(), region.getTileHeight());
		this.region = region;
	}

	public a(float width, float height, c region, byte unused) {
		super(0f, 0f, width, height);
		this.region = region;
	}

	public float f() {
		return width;
	}

	public void g(float height) {
		this.height = height;
	}

	public int getCurrentTileIndex() {
		return frame;
	}

	public void d(int index) {
		frame = index;
	}

	public void c(int index) {
		animating = false;
		frame = index;
	}

	public void a(long duration) {
		animate(all(duration), null, true, null);
	}

	public void a(long duration, b listener) {
		animate(all(duration), null, false, listener);
	}

	public void a(long[] durations, int[] frames, b listener) {
		animate(durations, frames, false, listener);
	}

	public void a(long[] durations, int first, int last) {
		int[] frames = new int[last - first + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = first + i;
		}
		animate(durations, frames, false, null);
	}

	private long[] all(long duration) {
		long[] durations = new long[region.getTileCount()];
		java.util.Arrays.fill(durations, duration);
		return durations;
	}

	private void animate(long[] durations, int[] frames, boolean looping, b listener) {
		if (frames == null) {
			frames = new int[durations.length];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = i;
			}
		}
		this.durations = durations;
		this.frames = frames;
		this.looping = looping;
		this.listener = listener;
		step = 0;
		stepTime = 0f;
		frame = frames[0];
		animating = !looping || durations[0] > 0;
	}

	@Override
	public void onUpdate(float seconds) {
		if (animating) {
			stepTime += seconds * 1000f;
			while (animating && stepTime >= durations[step]) {
				stepTime -= durations[step];
				step++;
				if (step == frames.length) {
					if (looping) {
						step = 0;
					} else {
						animating = false;
						frame = frames[frames.length - 1];
						if (listener != null) {
							listener.a();
						}
						break;
					}
				}
				frame = frames[step];
			}
		}
		super.onUpdate(seconds);
	}
}
