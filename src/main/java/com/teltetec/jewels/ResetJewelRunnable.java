package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

final class ResetJewelRunnable implements Runnable {
	final GameBoard game;
	private final Selection jewel;

	ResetJewelRunnable(GameBoard game, Selection jewel){
		this.game = game;
		this.jewel = jewel;
	}

	@Override
	public final void run() {
		this.jewel.k();
		this.jewel.setSelected(false);
	}
}
