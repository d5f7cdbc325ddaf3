/*
 * Keeps a board piece's column, row, kind and selection flag next to the texture region given to
 * its base constructor, and the accessors only store and return them.
 */
package com.teltetec.jewels.board;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.c.c;

public final class Jewel extends a {
  private int row;
  private int column;
  private int kind;
  private boolean selected;

  public Jewel(final c textureRegion) {
    super(60.0f, 60.0f, textureRegion, (byte) 0);
  }

  public void setKind(int _kind) {
    kind = _kind;
  }

  /**
   * Arguments come column first, then row.
   */
  public void setPosition(int _poscol, int _posrow) {
    column = _poscol;
    row = _posrow;
  }

  public void setSelected(boolean _selected) {
    selected = _selected;
  }

  public int getKind() {
    return kind;
  }

  public boolean isSelected() {
    return selected;
  }

  public int getColumn() {
    return column;
  }

  public int getRow() {
    return row;
  }
}
