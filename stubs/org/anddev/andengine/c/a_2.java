// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.anddev.andengine.d.d.b_2;

public class a_2 implements Runnable {
	private final org.anddev.andengine.c.c.a_2 options;
	private final org.anddev.andengine.opengl.c.a.a.c textureManager = new org.anddev.andengine.opengl.c.a.a.c();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> queued = new ArrayList<Runnable>();
	private b_2 scene;
	private boolean running;
	private long lastTime;

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	public Object e() {
		return this;
	}

	public org.anddev.andengine.opengl.c.a.a.c f() {
		return textureManager;
	}

	public org.anddev.andengine.c.a.a_2 getCamera() {
		return options.getCamera();
	}

	public b_2 getScene() {
		return scene;
	}

	public void setScene(b_2 scene) {
		this.scene = scene;
	}

	public void runOnUpdateThread(Runnable runnable) {
		queued.add(runnable);
	}

	public void start() {
		if (!running) {
			running = true;
			lastTime = SystemClock.uptimeMillis();
			handler.postDelayed(this, 16);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastTime) / 1000f;
		lastTime = now;
		handler.postDelayed(this, 16);
		ArrayList<Runnable> tasks = new ArrayList<Runnable>(queued);
		queued.clear();
		for (Runnable task : tasks) {
			task.run();
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
	}

	public void onTouch(org.anddev.andengine.e.a.a_2 event) {
		if (scene != null) {
			scene.onTouch(event);
		}
	}
}
