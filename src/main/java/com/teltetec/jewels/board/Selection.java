/*
 * Stores an index and a selected flag beside a texture region; both are plain fields that the
 * accessors set and read.
 */
package com.teltetec.jewels.board;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.c.c;

public final class Selection extends a {
  private int index;
  private boolean selected;

  public Selection(float width, float height, final c textureRegion) {
    super(width, height, textureRegion, (byte) 0);
  }

  /**
   * Unlike the other constructor, passes zeros for the leading arguments and no trailing byte.
   */
  public Selection(final c textureRegion) {
    super(0, 0, textureRegion);
  }

  public void setIndex(int _index) {
    index = _index;
  }

  public void setSelected(boolean _selected) {
    selected = _selected;
  }

  public int getIndex() {
    return index;
  }

  public boolean isSelected() {
    return selected;
  }
}
