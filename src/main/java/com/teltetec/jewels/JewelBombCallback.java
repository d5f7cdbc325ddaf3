/*
 * Holds a board and a ray Selection; when a() is called it passes both to
 * GameBoard.detachVerticalRay.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

final class JewelBombCallback implements org.anddev.andengine.d.f.b {
	final GameBoard board;
	private final Selection ray;

	JewelBombCallback(GameBoard board, Selection ray){
		this.board = board;
		this.ray = ray;
	}

	@Override
	public final void a() {
		GameBoard.detachVerticalRay(board, this.ray);
	}
}
