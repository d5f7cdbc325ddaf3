// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.a.a;

public class a {
	private boolean playing;
	private boolean looping;
	private boolean released;

	public void e() {
		playing = true;
	}

	public void f() {
		playing = false;
	}

	public void g() {
		looping = true;
	}

	public void c() {
		playing = false;
		released = true;
	}

	public boolean isPlaying() {
		return playing;
	}
}
