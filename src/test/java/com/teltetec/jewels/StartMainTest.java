/*
 * Robolectric test that starts Main once and prints the class names of the menu scene's touch
 * areas, the child count of its layer 1 and the music state, then checks the buttons and that the
 * current track plays from the start.
 */
package com.teltetec.jewels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.d.d.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The README's start command: launches Main and prints what its menu shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {
	@Test
	public void startShowsMenuAndPlaysMusic() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		org.anddev.andengine.c.a_2 engine = ReflectionHelpers.getField(main, "am");
		b_2 scene = engine.getScene();
		List<String> buttons = new ArrayList<String>();
		for (e area : scene.getTouchAreas()) {
			buttons.add(area.getClass().getSimpleName());
		}
		System.out.println("Main shows the menu scene: " + scene.b(1).getChildCount()
				+ " entities on the button layer, touch areas " + buttons);
		System.out.println("Music on: " + Main.musicOn + ", track " + Main.trackIndex
				+ " playing: " + Main.currentTrack.isPlaying());
		// The string follows the order of getTouchAreas, so adding or reordering a menu button
		// changes it.
		assertEquals("[MenuPlayButton, MenuResumeButton, MenuMoreGameButton, MusicToggleButton, EffectToggleButton]",
				buttons.toString());
		assertTrue(Main.currentTrack.isPlaying());
	}
}
