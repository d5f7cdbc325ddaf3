/*
 * Robolectric tests for Main's menu and level list. press finds a touch area of the given class in
 * the engine's current scene and taps its centre; row asks the list adapter for a new view built
 * from its data. onMenu and onList check the two modes: gameState 1 with the render surface shown,
 * and gameState 2 with the option view shown. Progress comes from the "data" preferences
 * (toplevel, topScoreN, currScoreN), written before Main starts or resumes.
 */
package com.teltetec.jewels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltetec.mayanjewels.R;
import com.teltetec.util.MyGameActivity;

import java.util.Arrays;

import org.anddev.andengine.d.d.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Main's menu buttons, level list, help, more games, toggles and Back key. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	/** Taps the centre of the menu's touch area of the given class and lets its press animation end. */
	private static void press(Main main, Class<?> button) {
		org.anddev.andengine.c.a_2 engine = ReflectionHelpers.getField(main, "am");
		b_2 scene = engine.getScene();
		for (Object area : scene.getTouchAreas()) {
			// Every matching area is tapped, so two buttons of one class would both be pressed.
			if (button.isInstance(area)) {
				org.anddev.andengine.d.e.c s = (org.anddev.andengine.d.e.c) area;
				Play.tap(main, s.h() + s.s() / 2, s.i() + s.t() / 2);
			}
		}
		Play.idle(0.3);
	}

	private static View row(Main main, int position) {
		ListView list = (ListView) main.findViewById(R.id.list);
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric records the resource each drawable was loaded from, which is how the rows'
	 * images are compared.
	 */
	private static int resId(android.graphics.drawable.Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	private static boolean onList(Main main) {
		return main.gameState == 2 && main.optionView.getVisibility() == View.VISIBLE
				&& main.surfaceView.getVisibility() == View.GONE;
	}

	private static boolean onMenu(Main main) {
		return main.gameState == 1 && main.optionView.getVisibility() == View.GONE
				&& main.surfaceView.getVisibility() == View.VISIBLE;
	}

	@Test
	public void playShowsLevelListAndBackOrBackButtonReturns() {
		// With no toplevel stored, only the first row is unlocked; 40000 is exactly the two-star
		// threshold.
		prefs().edit().putInt("topScore1", 40000).putInt("currScore1", 123).commit();
		Main main = Play.main();
		press(main, MenuPlayButton.class);
		assertTrue(onList(main));
		assertEquals(200, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
		View first = row(main, 0);
		// Level numbers are padded to three digits.
		assertEquals(Arrays.asList("001", "123", "40000"),
				Arrays.asList(text(first, R.id.level), text(first, R.id.currScore), text(first, R.id.bestScore)));
		assertEquals(R.drawable.star2, resId(((ImageView) first.findViewById(R.id.star)).getDrawable()));
		assertEquals(R.drawable.item, resId(first.getBackground()));
		assertEquals(R.drawable.item_dis, resId(row(main, 1).getBackground()));
		// Back on the list goes to the menu without finishing, as the list's back button does.
		Play.back(main);
		assertTrue(onMenu(main));
		assertFalse(main.isFinishing());
		press(main, MenuPlayButton.class);
		assertTrue(onList(main));
		main.findViewById(R.id.backButton).performClick();
		assertTrue(onMenu(main));
	}

	@Test
	public void unlockedRowStartsItsLevelLockedRowNothing() {
		prefs().edit().putInt("toplevel", 3).commit();
		Main main = Play.main();
		press(main, MenuPlayButton.class);
		ListView list = (ListView) main.findViewById(R.id.list);
		// toplevel 3 unlocks positions 0 to 2; position 2 starts MayaJewels with level 3, one
		// above the position, and the locked position 3 starts nothing.
		list.performItemClick(row(main, 2), 2, 2);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MayaJewels.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("level", 0));
		list.performItemClick(row(main, 3), 3, 3);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void helpShowsDialogThatCloseDismisses() {
		Main main = Play.main();
		// The class named MenuResumeButton opens the help dialog.
		press(main, MenuResumeButton.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof HelpDialog && dialog.isShowing());
		dialog.findViewById(R.id.clbutton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreGamesListOpensMarketPage() {
		Main main = Play.main();
		press(main, MenuMoreGameButton.class);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(MyGameActivity.class.getName(), started.getComponent().getClassName());
		// The started intent is replayed into a new MyGameActivity, since Robolectric only records
		// started activities.
		MyGameActivity games = Robolectric.buildActivity(MyGameActivity.class, started).setup().get();
		ListView list = (ListView) ((ViewGroup) games.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());
		View item = list.getAdapter().getView(0, null, list);
		// The title is read from the view with id andengine_surface, and the tap opens the market
		// page of this package.
		assertEquals("Jewels", ((TextView) item.findViewById(R.id.andengine_surface)).getText().toString());
		list.performItemClick(item, 0, 0);
		Intent market = shadowOf(games).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.teltetec.mayanjewels", market.getDataString());
	}

	@Test
	public void musicAndEffectTogglesFlipSaveIconTrackAndEmitter() {
		Main main = Play.main();
		press(main, MusicToggleButton.class);
		// Music is tied to slowGemSpawner and effects to fastGemSpawner; each toggle also swaps
		// the single asset its icon atlas loads.
		assertFalse(Main.musicOn || prefs().getBoolean("music", true) || Main.currentTrack.isPlaying());
		assertEquals(Arrays.asList("gfx/musicoff.npk"), main.musicIconAtlas.getLoadedAssets());
		assertFalse(main.slowGemSpawner.isEnabled());
		press(main, MusicToggleButton.class);
		assertTrue(Main.musicOn && prefs().getBoolean("music", false) && Main.currentTrack.isPlaying());
		assertEquals(Arrays.asList("gfx/musicon.npk"), main.musicIconAtlas.getLoadedAssets());
		assertTrue(main.slowGemSpawner.isEnabled());
		press(main, EffectToggleButton.class);
		assertFalse(Main.effectOn || prefs().getBoolean("effect", true) || main.fastGemSpawner.isEnabled());
		assertEquals(Arrays.asList("gfx/effectoff.npk"), main.effectIconAtlas.getLoadedAssets());
		press(main, EffectToggleButton.class);
		assertTrue(Main.effectOn && prefs().getBoolean("effect", false) && main.fastGemSpawner.isEnabled());
		assertEquals(Arrays.asList("gfx/effecton.npk"), main.effectIconAtlas.getLoadedAssets());
	}

	@Test
	public void backOnMenuClosesTheApp() {
		Main main = Play.main();
		// On the menu, unlike on the list, Back finishes Main.
		Play.back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void rowsShowStarsPaddingLocksAndRefreshOnResume() {
		// Scores of 19999, 20000, 40000 and 60000 give 0 to 3 stars, so each threshold counts once
		// it is reached exactly.
		prefs().edit().putInt("toplevel", 3).putInt("topScore1", 19999).putInt("topScore2", 20000)
				.putInt("topScore3", 40000).putInt("topScore4", 60000).commit();
		// The controller is kept so the same activity can be paused and resumed later.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		press(main, MenuPlayButton.class);
		int[] stars = { R.drawable.star0, R.drawable.star1, R.drawable.star2, R.drawable.star3 };
		for (int i = 0; i < 4; i++) {
			assertEquals(stars[i], resId(((ImageView) row(main, i).findViewById(R.id.star)).getDrawable()));
		}
		// Row positions 8, 9, 98 and 99 show levels 9, 10, 99 and 100, checking the zero padding
		// at each width.
		assertEquals(Arrays.asList("009", "010", "099", "100"), Arrays.asList(text(row(main, 8), R.id.level),
				text(row(main, 9), R.id.level), text(row(main, 98), R.id.level), text(row(main, 99), R.id.level)));
		assertEquals(R.drawable.item, resId(row(main, 2).getBackground()));
		assertEquals(R.drawable.item_dis, resId(row(main, 3).getBackground()));
		prefs().edit().putInt("toplevel", 4).putInt("topScore4", 45000).putInt("currScore4", 45000).commit();
		// Pausing and resuming reloads the rows from preferences: level 4 becomes unlocked, and
		// its 45000 shows two stars.
		controller.pause().resume();
		View won = row(main, 3);
		assertEquals(R.drawable.star2, resId(((ImageView) won.findViewById(R.id.star)).getDrawable()));
		assertEquals(Arrays.asList("45000", "45000"), Arrays.asList(text(won, R.id.currScore), text(won, R.id.bestScore)));
		assertEquals(R.drawable.item, resId(won.getBackground()));
	}
}
