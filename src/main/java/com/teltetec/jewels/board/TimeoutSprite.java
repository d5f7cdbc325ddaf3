/*
 * Forwards touches to an overridable onPress hook, which runs only for ACTION_DOWN.
 */
package com.teltetec.jewels.board;

import android.view.MotionEvent;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.e.a.a_2;
import org.anddev.andengine.opengl.c.c.c;

public class TimeoutSprite extends a {
  public TimeoutSprite(float width, float height, c textureRegion) {
    super(width, height, textureRegion);
  }

  // Action 0 is the press; the touch is always consumed.
  @Override
  public final boolean a(final a_2 event) {
    if (event.e() == MotionEvent.ACTION_DOWN) {
      onPress();
    }
    return true;
  }

  /**
   * Does nothing by default; since the touch handler is final, subclasses override this to react.
   */
  public void onPress() {

  }
}
