/*
 * Calls k() on its stored Selection and then clears the selected flag, which lets the obtain
 * methods' pool scans hand it out again.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

final class ResetJewelRunnable implements Runnable {
	final GameBoard board;
	private final Selection effect;

	ResetJewelRunnable(GameBoard board, Selection effect){
		this.board = board;
		this.effect = effect;
	}

	@Override
	public final void run() {
		this.effect.k();
		this.effect.setSelected(false);
	}
}
