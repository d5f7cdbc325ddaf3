// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c.c;

public class c {
	private final int tileWidth;
	private final int tileHeight;
	private final int columns;
	private final int rows;

	public c(int tileWidth, int tileHeight, int columns, int rows) {
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.columns = columns;
		this.rows = rows;
	}

	public c p() {
		return new c(tileWidth, tileHeight, columns, rows);
	}

	public int getTileWidth() {
		return tileWidth;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public int getTileCount() {
		return columns * rows;
	}
}
