package com.teltetec.jewels;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.teltetec.jewels.board.Jewel;
import com.teltetec.mayanjewels.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: drives the activities as a player would, through the stand-in engine's loop. */
final class Play {
	static void idle(double seconds) {
		// Advances the looper clock and runs every task due, which is how the engine's updates run
		// in these tests.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** Sends a touch at scene coordinates to the activity's render surface. */
	static void touch(Activity activity, int action, float x, float y) {
		View view = activity.findViewById(activity instanceof Main ? R.id.main_surface : R.id.andengine_surface);
		// Scene coordinates are scaled to view pixels: x × view width / screenWidth, and likewise
		// for y.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / Main.screenWidth,
				y * view.getHeight() / Main.screenHeight, 0);
		view.dispatchTouchEvent(event);
		// Obtained events go back to the pool once dispatched.
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses and releases Back, as the platform hands the key to the activity. */
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Starts Main as an app that targets API 24 or later runs, where preferences that other apps may
	 * read or write throw a SecurityException.
	 */
	static Main main() {
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/**
	 * Starts Main, then level N as a row tap does, and waits until play starts. The board's random is
	 * seeded first, so the level's own deal and every refill are the same on each run.
	 */
	static MayaJewels level(int level) {
		main();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MayaJewels.class).putExtra("level", level);
		MayaJewels game = Robolectric.buildActivity(MayaJewels.class, intent).setup().get();
		// Seeded before the wait, because the level's own deal runs during it.
		game.board.random = new Random(10);
		// 2.5 s covers loading until play starts.
		idle(2.5);
		return game;
	}

	/** Deals the given jewel types (1 to 8, 9 to 11 for kinds 8 to 10) onto the board's cells. */
	static void deal(GameBoard board, int[][] types) {
		for (int col = 0; col < 9; col++) {
			for (int row = 0; row < 7; row++) {
				// Cells typed -1 are left as they are, and the given types there are ignored.
				if (board.jewelTypes[col][row] == -1)
					continue;
				if (board.jewels[col][row] != null) {
					board.jewels[col][row].k();
					board.jewels[col][row].setSelected(false);
				}
				// obtainJewel takes the kind, one less than the type: type 9 is kind 8.
				Jewel jewel = board.game.obtainJewel(types[col][row] - 1);
				jewel.setSelected(true);
				jewel.a_(board.cellPositions[col][row].x, board.cellPositions[col][row].y);
				jewel.setPosition(col, row);
				board.scene.b(2).b(jewel);
				board.jewels[col][row] = jewel;
				board.jewelTypes[col][row] = types[col][row];
			}
		}
	}

	/** Scene x, y of the centre of a board cell. */
	static float[] cell(int col, int row) {
		// The first index runs down the screen and the second across, 64 per cell: cell(0, 0) is
		// the offsets plus 32.
		return new float[] { GameBoard.boardOffsetX + 64 * row + 32, GameBoard.boardOffsetY + 64 * col + 32 };
	}
}
