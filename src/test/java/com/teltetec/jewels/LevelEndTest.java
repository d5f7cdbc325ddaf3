/*
 * Robolectric tests that end levels of MayaJewels by forcing the board's private score, timeLeft
 * and tile stages through reflection, then read the result counters, star sprite and "data"
 * preferences. Each helper sets fields, sets board.state to 1 so the board scans again, and idles
 * so the game reaches its own verdict. Preferences persist within a test, so each replay builds on
 * what the last result saved.
 */
package com.teltetec.jewels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.teltetec.jewels.board.TimerBar;
import com.teltetec.util.DigitCounter;

import org.anddev.andengine.d.e.c;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xml.sax.helpers.AttributesImpl;

/** The end of a level and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	/**
	 * Stage 1 is where a cleared tile ends in these tests, so putting every tile there leaves
	 * nothing left to clear.
	 */
	static void stagesTo1(GameBoard b) {
		for (TimerBar[] row : (TimerBar[][]) ReflectionHelpers.getField(b, "tiles"))
			for (TimerBar tile : row)
				tile.setStage(1);
	}

	/** All tiles cleared with the given score and time left; the board rescans and finds the win; the result slides in. */
	static void win(MayaJewels g, float timeLeft, int score) {
		Play.idle(1);
		stagesTo1(g.board);
		ReflectionHelpers.setField(g.board, "score", score);
		ReflectionHelpers.setField(g.board, "timeLeft", timeLeft);
		// Score and time are written before state 1, so the scan that finds the win already uses
		// them.
		g.board.state = 1;
		Play.idle(1);
	}

	static void timeOut(MayaJewels g) {
		ReflectionHelpers.setField(g.board, "timeLeft", .05f);
		Play.idle(1);
	}

	/** Taps a result-scene button (continue, restart, menu) and lets its press animation end. */
	static void press(MayaJewels g, int button) {
		c s = (c) g.resultScene.getTouchAreas().get(button);
		Play.tap(g, s.h() + s.s() / 2, s.i() + s.t() / 2);
		Play.idle(.5);
	}

	/** The digits a counter shows, '-' for a hidden one. */
	static String shown(DigitCounter counter) {
		String s = "";
		for (org.anddev.andengine.d.f.a d : (org.anddev.andengine.d.f.a[]) ReflectionHelpers.getField(counter, "digits"))
			s += d.d_() ? d.getCurrentTileIndex() : "-";
		return s;
	}

	@Test
	public void winShowsResultThenContinueRestartAndMenu() {
		MayaJewels g = Play.level(1);
		GameBoard b = g.board;
		// Even columns alternate 1 and 2 down the rows and odd columns 3 and 4, so nothing lines
		// up; t[1][1] changes from 4 to 1, and swapping (1,1) with (0,1) puts that 1 between the
		// 1s at (0,0) and (0,2).
		int[][] t = new int[9][7];
		for (int col = 0; col < 9; col++)
			for (int row = 0; row < 7; row++)
				t[col][row] = col % 2 == 0 ? row % 2 + 1 : row % 2 + 3;
		t[1][1] = 1;
		Play.deal(b, t);
		stagesTo1(b);
		((TimerBar[][]) ReflectionHelpers.getField(b, "tiles"))[0][1].setStage(2);
		b.state = 1;
		Play.idle(.5);
		ReflectionHelpers.setField(b, "timeLeft", 42.9f);
		float[] p = Play.cell(1, 1), q = Play.cell(0, 1);
		Play.tap(g, p[0], p[1]);
		Play.tap(g, q[0], q[1]);
		Play.idle(3);

		assertSame(g.resultScene, b.scene.getChildScene());
		// Time left 42.9 truncates to 42 seconds, and 42 * 1000 = 42000 bonus, so the total is the
		// run's score plus 42000.
		int score = ReflectionHelpers.getField(b, "score"), total = score + 42000;
		assertTrue(score >= 30);
		assertEquals(String.format("%6d", score).replace(' ', '-'), shown(g.scoreCounter));
		assertEquals("-42000", shown(g.timeBonusCounter));
		assertEquals("-" + total, shown(g.totalCounter));
		assertEquals("-" + total, shown(g.bestCounter));
		assertTrue(g.starSprite.d_());
		assertEquals(2, g.starSprite.getCurrentTileIndex());
		assertEquals(2, prefs().getInt("toplevel", 0));
		assertEquals(total, prefs().getInt("topScore1", 0));
		assertEquals(total, prefs().getInt("currScore1", 0));

		press(g, 0);
		assertEquals(2, g.currentLevel);
		assertNull(b.scene.getChildScene());
		assertEquals(100f, ReflectionHelpers.<Float>getField(b, "timeLeft"), 0);

		// A stored best is written before losing level 2, so the best counter must take its value
		// from preferences, not from this game.
		prefs().edit().putInt("topScore2", 4321).commit();
		Play.idle(2.5);
		timeOut(g);
		assertSame(g.resultScene, b.scene.getChildScene());
		assertFalse(g.starSprite.d_());
		assertFalse(g.continueButton.d_());
		assertEquals("--4321", shown(g.bestCounter));
		assertEquals(2, prefs().getInt("toplevel", 0));

		press(g, 1);
		assertEquals(2, g.currentLevel);
		assertNull(b.scene.getChildScene());
		Play.idle(2.5);
		timeOut(g);
		press(g, 2);
		assertTrue(g.isFinishing());
	}

	/** Stars by total, time bonus truncated, best and toplevel never go back, counters' range. */
	@Test
	public void resultRules() {
		MayaJewels g = Play.level(1);
		prefs().edit().putInt("toplevel", 5).putInt("topScore1", 65000).commit();
		// With score 0 the total is the truncated seconds times 1000: 60000 gives 3 stars, 59000
		// and 40000 give 2, 39000 and 20000 give 1, and 19000 gives 0, so the thresholds 60000,
		// 40000 and 20000 count when reached exactly.
		float[] times = { 60.9f, 59.9f, 40.9f, 39.9f, 20.9f, 19.9f };
		int[] stars = { 3, 2, 2, 1, 1, 0 };
		for (int i = 0; i < times.length; i++) {
			win(g, times[i], 0);
			assertEquals(stars[i], g.starSprite.getCurrentTileIndex());
			assertEquals((int) times[i] * 1000, g.totalCounter.getValue());
			assertEquals(65000, g.bestCounter.getValue());
			press(g, 1);
			Play.idle(2.5);
		}
		// No total reaches 65000 and level 1 is below toplevel 5, so neither value changes, while
		// currScore1 keeps the last total even though it is lower.
		assertEquals(5, prefs().getInt("toplevel", 0));
		assertEquals(65000, prefs().getInt("topScore1", 0));
		assertEquals(19000, prefs().getInt("currScore1", 0));

		// 999000 plus the 1000 bonus makes 1000000, seven digits; the six-digit total counter then
		// shows only the 0.
		win(g, 1.9f, 999000);
		assertEquals("999000", shown(g.scoreCounter));
		assertEquals("--1000", shown(g.timeBonusCounter));
		assertEquals("-----0", shown(g.totalCounter));
	}

	@Test
	public void continueAfterLevel200GoesToLevel1() {
		MayaJewels g = Play.level(200);
		win(g, 1, 0);
		press(g, 0);
		assertEquals(1, g.currentLevel);
	}

	@Test
	public void levelLoaderFailsLoudly() {
		MayaJewels g = Robolectric.buildActivity(MayaJewels.class).setup().get();
		assertEquals("No value found for attribute: 'level'", assertThrows(IllegalArgumentException.class,
				() -> new XmlAttributeHandler(g).a(new AttributesImpl())).getMessage());
		assertThrows(RuntimeException.class, () -> g.loadLevel(201));
	}
}
