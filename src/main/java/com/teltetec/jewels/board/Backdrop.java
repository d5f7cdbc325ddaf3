/*
 * Passes a texture region to the base constructor, with both leading arguments zero.
 */
package com.teltetec.jewels.board;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.c.c;

public final class Backdrop extends a {
  public Backdrop(final c textureRegion) {
    super(0, 0, textureRegion);
  }
}
