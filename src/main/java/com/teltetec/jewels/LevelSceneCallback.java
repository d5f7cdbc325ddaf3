package com.teltetec.jewels;

import org.anddev.andengine.c.b.c.a;

final class LevelSceneCallback implements a {
	final GameBoard game;

	LevelSceneCallback(GameBoard game){
		this.game = game;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.c.b pSource){
		// Marks the board as ready, then removes the finished source from the scene.
		game.state = 1;
		game.scene.b(pSource);
		game.scene.b(2).l();
	}
}
