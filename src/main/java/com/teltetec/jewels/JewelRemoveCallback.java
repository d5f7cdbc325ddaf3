/*
 * Holds a board and a blast Selection; when a() is called it hands both to GameBoard.detachEffect.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

final class JewelRemoveCallback implements org.anddev.andengine.d.f.b {
	final GameBoard board;
	private final Selection blast;

	JewelRemoveCallback(GameBoard board, Selection blast){
		this.board = board;
		this.blast = blast;
	}

	@Override
	public final void a() {
		GameBoard.detachEffect(board, this.blast);
	}
}
