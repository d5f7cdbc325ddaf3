/*
 * Robolectric tests that make single moves on boards the tests lay out: start opens a seeded level
 * and zeroes the score, deal writes jewel types and sets state 1 so the board scans them, and tap
 * aims at cell centres. The first index runs down the screen, since Play.cell turns it into y.
 * State 2 is where a settled board waits for the next move; start must run first, as it sets game
 * and board.
 */
package com.teltetec.jewels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.teltetec.jewels.board.Jewel;
import com.teltetec.jewels.board.Selection;
import com.teltetec.jewels.board.TimerBar;
import com.teltetec.mayanjewels.R;
import com.teltetec.util.ExitDialog;

import java.util.Arrays;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A level as it is played, on dealt boards. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	private MayaJewels game;
	private GameBoard board;

	/** Starts level N (seeded: under seed 10 no refill here completes a run) with the score at 0. */
	private void start(int level) {
		game = Play.level(level);
		board = game.board;
		ReflectionHelpers.setField(board, "score", 0);
	}

	/** No run and no move; with move, one move: (8,4) up to (7,4) makes 6,6,6. */
	private static int[][] board(boolean move) {
		// Neighbouring columns use disjoint pairs, 1 and 2 on even ones and 3 and 4 on odd ones,
		// and each alternates down the rows, so no value sits next to itself along either index.
		int[][] t = new int[9][7];
		for (int c = 0; c < 9; c++)
			for (int r = 0; r < 7; r++)
				t[c][r] = c % 2 == 0 ? r % 2 + 1 : r % 2 + 3;
		if (move)
			t[7][5] = t[7][6] = t[8][4] = 6;
		return t;
	}

	private void deal(int[][] t) {
		Play.deal(board, t);
		board.state = 1;
		Play.idle(0.5);
	}

	private void tap(int c, int r) {
		float[] p = Play.cell(c, r);
		Play.tap(game, p[0], p[1]);
	}

	private int score() {
		return ReflectionHelpers.getField(board, "score");
	}

	private TimerBar tile(int c, int r) {
		return ((TimerBar[][]) ReflectionHelpers.getField(board, "tiles"))[c][r];
	}

	/** Whether a ray of width w or height h is on the effect layer. */
	private boolean ray(float w, float h) {
		c_2 layer = board.scene.b(3);
		for (int i = 0; i < layer.getChildCount(); i++)
			if (layer.getChild(i) instanceof Selection
					&& (((Selection) layer.getChild(i)).s() == w || ((Selection) layer.getChild(i)).t() == h))
				return true;
		return false;
	}

	@Test
	public void swapRemovesRunDropsTilesAndRefills() {
		start(1);
		assertEquals(View.GONE, game.findViewById(R.id.loadingImage).getVisibility());
		int[][] t = board(false);
		t[3][1] = t[3][2] = t[4][3] = 5;
		deal(t);
		// (4,3) up to (3,3) makes 5,5,5 over two tiles of stage 2
		assertEquals(2, tile(3, 2).getStage());
		// Clearing (3,1) to (3,3) lets the jewels at index 2 fall into index 3 as the same
		// objects, while index 0 gets new jewels at their cell positions.
		Jewel[] above = board.jewels[2].clone();
		tap(4, 3);
		tap(3, 3);
		Play.idle(2);
		assertEquals(30, score());
		assertEquals(1, tile(3, 2).getStage());
		assertEquals(27, tile(3, 2).getCurrentTileIndex());
		for (int r = 1; r < 4; r++) {
			assertEquals(t[2][r], board.jewelTypes[3][r]);
			assertSame(above[r], board.jewels[3][r]);
			assertEquals(board.cellPositions[3][r].y, above[r].i(), 0);
			assertTrue(board.jewelTypes[0][r] > 0);
			assertEquals(board.cellPositions[0][r].y, board.jewels[0][r].i(), 0);
		}
		assertEquals(2, board.state);
		deal(t);
		float[] p = Play.cell(4, 3);
		Play.touch(game, MotionEvent.ACTION_DOWN, p[0], p[1]);
		// Twelve units is far less than the 64-unit cell, yet it is enough for the drag to pick
		// the cell above.
		Play.touch(game, MotionEvent.ACTION_MOVE, p[0], p[1] - 12);
		// the same swap by a drag
		Play.idle(2);
		assertEquals(60, score());
	}

	@Test
	public void runsNeedThreePlainJewelsElseSwapBack() {
		start(1);
		int[][] t = board(true);
		t[0][0] = t[0][1] = t[0][2] = 9;
		t[5][0] = 10;
		t[5][2] = t[7][2] = t[6][3] = 5;
		t[6][2] = t[4][2] = t[5][1] = 7;
		deal(t);
		// (5,2) down to (6,2) gives each jewel a pair along both indices, one pair beside a kind 9
		tap(5, 2);
		tap(6, 2);
		// After 0.1 s the 5 sits at (6,2); a second later it has gone back with nothing scored,
		// and the three type-9 jewels at index 0 still stand, so they form no run.
		Play.idle(0.1);
		assertEquals(5, board.jewelTypes[6][2]);
		Play.idle(1);
		assertEquals(0, score());
		assertArrayEquals(t, board.jewelTypes);
		assertEquals(board.cellPositions[5][2].y, board.jewels[5][2].i(), 0);
		assertEquals(2, board.state);
	}

	@Test
	public void hintArrowsShowAfterIdle() {
		start(1);
		deal(board(true));
		c_2 vertical = ReflectionHelpers.getField(board, "hintVertical");
		// The deal already idled 0.5 s, so the hint appears between 3.7 and 4 s after it; only the
		// vertical arrow shows because the single move, (8,4) to (7,4), goes along the first
		// index.
		Play.idle(3.2);
		assertFalse(vertical.d_());
		Play.idle(0.3);
		assertTrue(vertical.d_());
		assertFalse(((c_2) ReflectionHelpers.getField(board, "hintHorizontal")).d_());
	}

	@Test
	public void runOfFourMakesLineJewelAndCrossingMakesColourJewel() {
		start(1);
		int[][] t = board(true);
		t[1][0] = t[1][1] = t[1][3] = t[0][2] = 5;
		t[6][0] = t[6][1] = t[5][2] = t[7][2] = t[6][3] = 7;
		t[6][2] = t[5][3] = t[7][3] = t[8][3] = 6;
		deal(t);
		// 5,5,5,5 along the second index; then a crossing of 7s at (6,2) and 6,6,6,6 along the first index
		tap(0, 2);
		tap(1, 2);
		Play.idle(2);
		// Four 5s along the second index score 30 and leave a type 9 line jewel where the moved
		// jewel landed.
		assertEquals(30, score());
		assertEquals(9, board.jewelTypes[1][2]);
		tap(6, 2);
		tap(6, 3);
		Play.idle(2);
		// One swap builds a five-jewel cross of 7s at (6,2) and four 6s at (5..8,3), scoring 70;
		// after the falls the new jewels are found at (7,2) and (8,3).
		assertEquals(100, score());
		assertEquals(11, board.jewelTypes[7][2]);
		assertEquals(10, board.jewelTypes[8][3]);
	}

	@Test
	public void lineJewelsClearTheirLineAndTilesDropStages() {
		start(104);
		int[][] t = board(true);
		t[3][0] = 9;
		TimerBar tile = tile(3, 1);
		assertEquals(4, tile.getStage());
		assertEquals(0, tile.getCurrentTileIndex());
		for (int stage = 3; stage > 0; stage--) {
			deal(t);
			tap(3, 0);
			Play.idle(0.1);
			assertTrue(ray(448, -1));
			Play.idle(2);
			assertEquals(2, board.state);
			assertEquals(stage, tile.getStage());
			// Each shot clears all 7 cells of index 3, a 448-wide ray (7 * 64), for 7 * 15 = 105
			// points and one stage off the tile in that line: frames 9, 18 and 27 for stages 3, 2
			// and 1.
			assertEquals(36 - 9 * stage, tile.getCurrentTileIndex());
			assertEquals((4 - stage) * 7 * 15, score());
		}
		// A type 10 jewel fires along the first index instead: a 576-high ray (9 * 64) over 9
		// cells adds 9 * 15 = 135, for 450 in all.
		t[3][0] = 3;
		t[8][0] = 10;
		deal(t);
		tap(8, 0);
		Play.idle(0.1);
		assertTrue(ray(-1, 576));
		Play.idle(2);
		assertEquals(3 * 7 * 15 + 9 * 15, score());
		assertEquals(2, board.state);
	}

	@Test
	public void colourJewelSwappedClearsThatColour() {
		start(1);
		int[][] t = board(true);
		t[4][3] = 11;
		t[4][4] = t[0][0] = t[8][0] = 5;
		deal(t);
		tap(4, 3);
		tap(4, 4);
		Play.idle(0.15);
		// The colour jewel scores 1000 at once; the 140 from 4 * (20 + 15) comes in over the next
		// three seconds.
		assertEquals(1000, score());
		Play.idle(3);
		assertEquals(1000 + 4 * (20 + 15), score());
		assertEquals(2, board.state);
	}

	@Test
	public void noMoveShowsOverlayThenRedeals() {
		start(1);
		int[][] t = board(false);
		deal(t);
		assertTrue(board.overlay.d_());
		// The overlay stays up for between 1.4 and 1.7 s; then the jewel layer's i() and h() leave
		// 0 and return to it by 4.2 s, when the types no longer match t.
		Play.idle(1.4);
		assertTrue(board.overlay.d_());
		Play.idle(0.3);
		assertFalse(board.overlay.d_());
		c_2 jewels = board.scene.b(2);
		assertTrue(jewels.i() > 0);
		Play.idle(0.9);
		assertTrue(jewels.h() > 0);
		Play.idle(1.6);
		assertEquals(0, jewels.h(), 0);
		assertEquals(0, jewels.i(), 0);
		assertFalse(Arrays.deepEquals(t, board.jewelTypes));
		assertFalse(board.overlay.d_());
		assertEquals(2, board.state);
	}

	@Test
	public void musicButtonSwitchesToNextTrackAndSavesIt() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
		prefs.edit().putInt("musicIndex", 3).commit();
		start(1);
		for (int track = 0; track < 2; track++) {
			// Scene point (220, 25) is the music button; the tracks cycle through 4, so a stored
			// index of 3 goes to 0 and then to 1, and the track before each one stops.
			Play.tap(game, 220, 25);
			Play.idle(0.3);
			assertEquals(track, Main.trackIndex);
			assertSame(Main.musicTracks[track], Main.currentTrack);
			assertTrue(Main.currentTrack.isPlaying());
			assertFalse(Main.musicTracks[(track + 3) % 4].isPlaying());
			assertEquals(track, prefs.getInt("musicIndex", -1));
		}
	}

	@Test
	public void backKeyAsksBeforeLeavingTheLevel() {
		start(1);
		Play.back(game);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
		assertFalse(game.isFinishing());
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		Play.idle(0.5);
		assertFalse(game.isFinishing());
		assertEquals(2, board.state);
		Play.back(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(game.isFinishing());
	}
}
