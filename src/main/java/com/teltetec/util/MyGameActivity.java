/*
 * Builds a list screen entirely in code: onCreate fills four parallel one-entry arrays that
 * describe this app itself, then gives a plain ListView an adapter and an item-click listener
 * built around the activity, and shows that list as the whole content.
 */
package com.teltetec.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.teltetec.mayanjewels.R;

/**
 * The more-games list; one row per game, from parallel arrays read by the adapter and the click
 * listener.
 */
public class MyGameActivity extends Activity {
	private int[] iconIds;
	private String[] titles;
	private String[] subtitles;
	private String[] packageNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iconIds = new int[] { R.drawable.ic_launcher };
		titles = new String[] { getString(R.string.app_name) };
		subtitles = new String[] { "Match three jewels, 200 levels" };
		packageNames = new String[] { getPackageName() };

		ListView listView = new ListView(this);
		listView.setAdapter(new GameListAdapter(this, this));
		listView.setOnItemClickListener(new GameItemClickListener(this));
		setContentView(listView);
	}

	/**
	 * These static getters let the helpers read the private arrays from an activity instance; they
	 * return null if called before onCreate has run.
	 */
	static int[] getIconIds(MyGameActivity activity) {
		return activity.iconIds;
	}

	static String[] getTitles(MyGameActivity activity) {
		return activity.titles;
	}

	static String[] getSubtitles(MyGameActivity activity) {
		return activity.subtitles;
	}

	static String[] getPackageNames(MyGameActivity activity) {
		return activity.packageNames;
	}
}
