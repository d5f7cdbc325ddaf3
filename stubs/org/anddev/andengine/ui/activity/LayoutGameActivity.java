// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {
	protected org.anddev.andengine.c.a_2 am;
	private boolean loaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		am = b();
		a_();
	}

	protected void a_() {
		setContentView(e());
		((RenderSurfaceView) findViewById(f())).setEngine(am);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			c();
			am.setScene(d());
			a();
		}
		am.start();
		b_();
	}

	@Override
	protected void onPause() {
		super.onPause();
		am.stop();
	}

	public void b_() {
	}

	public Object k() {
		return am;
	}

	public void runOnUpdateThread(Runnable runnable) {
		am.runOnUpdateThread(runnable);
	}

	public abstract void a();

	public abstract org.anddev.andengine.c.a_2 b();

	public abstract void c();

	public abstract org.anddev.andengine.d.d.b_2 d();

	protected abstract int e();

	protected abstract int f();
}
