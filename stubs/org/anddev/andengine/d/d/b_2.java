// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d.d;

import java.util.ArrayList;

import org.anddev.andengine.d.c_2;

public class b_2 extends c_2 {
	private final ArrayList<e> touchAreas = new ArrayList<e>();
	private final ArrayList<org.anddev.andengine.c.b.b_2> updateHandlers = new ArrayList<org.anddev.andengine.c.b.b_2>();
	private final ArrayList<org.anddev.andengine.c.b.c.b> timers = new ArrayList<org.anddev.andengine.c.b.c.b>();
	private d touchListener;
	private b_2 childScene;
	private boolean backgroundEnabled = true;

	public b_2() {
	}

	public void b() {
		backgroundEnabled = false;
	}

	public c_2 b(int index) {
		return getChild(index);
	}

	public void a(e area) {
		touchAreas.add(area);
	}

	public void a(org.anddev.andengine.c.b.b_2 handler) {
		updateHandlers.add(handler);
	}

	public void a(d listener) {
		touchListener = listener;
	}

	public void a(org.anddev.andengine.c.b.c.b timer) {
		timers.add(timer);
	}

	public void b(org.anddev.andengine.c.b.c.b timer) {
		timers.remove(timer);
	}

	public void a(b_2 scene) {
		childScene = scene;
	}

	public void d() {
		childScene = null;
	}

	public b_2 getChildScene() {
		return childScene;
	}

	public ArrayList<e> getTouchAreas() {
		return touchAreas;
	}

	@Override
	public void onUpdate(float seconds) {
		for (org.anddev.andengine.c.b.b_2 handler : new ArrayList<org.anddev.andengine.c.b.b_2>(updateHandlers)) {
			handler.a(seconds);
		}
		for (org.anddev.andengine.c.b.c.b timer : new ArrayList<org.anddev.andengine.c.b.c.b>(timers)) {
			if (timers.contains(timer)) {
				timer.onUpdate(seconds);
			}
		}
		super.onUpdate(seconds);
		if (childScene != null) {
			childScene.onUpdate(seconds);
		}
	}

	public boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
		if (childScene != null) {
			return childScene.onTouch(event);
		}
		for (e area : new ArrayList<e>(touchAreas)) {
			org.anddev.andengine.d.e.c shape = (org.anddev.andengine.d.e.c) area;
			if (shape.d_() && shape.a(event.b(), event.c()) && area.a(event)) {
				return true;
			}
		}
		return touchListener != null && touchListener.a(event);
	}
}
