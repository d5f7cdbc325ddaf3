package com.teltetec.jewels;

import com.teltetec.jewels.board.Selection;

final class JewelBombCallback implements org.anddev.andengine.d.f.b {
	final GameBoard game;
	private final Selection jewel;

	JewelBombCallback(GameBoard game, Selection jewel){
		this.game = game;
		this.jewel = jewel;
	}

	@Override
	public final void a() {
		GameBoard.detachVerticalRay(game, this.jewel);
	}
}
