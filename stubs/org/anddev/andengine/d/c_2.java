// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.d;

import java.util.ArrayList;

import org.anddev.andengine.g.a.e;

public class c_2 {
	public float scale = 1f;
	private float x;
	private float y;
	private boolean visible = true;
	private c_2 parent;
	private final ArrayList<c_2> children = new ArrayList<c_2>();
	private final ArrayList<e> modifiers = new ArrayList<e>();

	public c_2() {
	}

	public c_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float h() {
		return x;
	}

	public float i() {
		return y;
	}

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(c_2 child) {
		if (child.parent != null) {
			child.k();
		}
		child.parent = this;
		children.add(child);
	}

	public void k() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void l() {
		modifiers.clear();
	}

	public void a(e modifier) {
		modifiers.add(modifier);
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean d_() {
		return visible;
	}

	public int getChildCount() {
		return children.size();
	}

	public c_2 getChild(int index) {
		return children.get(index);
	}

	public float getSceneX() {
		return parent == null ? x : parent.getSceneX() + x;
	}

	public float getSceneY() {
		return parent == null ? y : parent.getSceneY() + y;
	}

	public void onUpdate(float seconds) {
		for (e modifier : new ArrayList<e>(modifiers)) {
			if (modifiers.contains(modifier) && modifier.onUpdate(seconds, this)) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : new ArrayList<c_2>(children)) {
			if (child.parent == this) {
				child.onUpdate(seconds);
			}
		}
	}
}
