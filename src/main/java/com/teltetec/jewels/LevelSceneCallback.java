/*
 * When a() is called with a source, it sets board.state to 1, passes the source to board.scene.b,
 * then calls l() on board.scene.b(2).
 */
package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

final class LevelSceneCallback implements a {
	final GameBoard board;

	LevelSceneCallback(GameBoard board){
		this.board = board;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.c.b pSource){
		board.state = 1;
		board.scene.b(pSource);
		board.scene.b(2).l();
	}
}
