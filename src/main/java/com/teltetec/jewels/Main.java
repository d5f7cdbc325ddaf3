/*
 * Runs the game's menu screen on an AndEngine layout activity that holds a render surface and a
 * hidden option view with a level list. b() sizes a portrait camera. c() reads the music and
 * effect settings from the "data" preferences and loads four music tracks, a button sound and the
 * textures. d() builds a two-layer scene with menu buttons, particle spawners and sparkles. a_()
 * wires up the Android views and the level list. gameState records which view is showing, and
 * onKeyDown and b_() branch on it. Level scores come from the same preferences and loadLevelScores
 * turns them into star counts.
 */
package com.teltetec.jewels;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.teltetec.mayanjewels.R;
import com.teltetec.jewels.board.SparkleEmitter;
import com.teltetec.sdk.SDKUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.anddev.andengine.a.a.a;
import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class Main extends LayoutGameActivity {

	/**
	 * Default size 480x720. b() changes it only to 480x800, and only when the display is exactly
	 * 800x480 or 480x800. The camera and the background sprite both use these values.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 720;
	private org.anddev.andengine.c.a.a_2 camera;

	public static boolean effectOn;
	private String resourcePath;

	private b_2 scene;
	public static boolean musicOn;
	private AdView adView;

	/**
	 * Filled in c() from back0.ogg to back3.ogg. currentTrack is always the entry at trackIndex.
	 */
	public static a[] musicTracks;
	public static org.anddev.andengine.a.b.a buttonSound;
	public static a currentTrack;
	

	/**
	 * c() sets this from the locale language. Both branches load from gfx/en/, so this flag is the
	 * only thing that differs by language.
	 */
	public static boolean isChineseLocale = true;


	public org.anddev.andengine.opengl.c.a.a.a_2 mainBgAtlas;
	public org.anddev.andengine.opengl.c.c.b mainBgRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 buttonBgAtlas;
	public org.anddev.andengine.opengl.c.c.b buttonBgRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 startButtonAtlas;
	public org.anddev.andengine.opengl.c.c.c startButtonRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 helpButtonAtlas;
	public org.anddev.andengine.opengl.c.c.c helpButtonRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 moreButtonAtlas;
	public org.anddev.andengine.opengl.c.c.c moreButtonRegion;


	public org.anddev.andengine.opengl.c.a.a.a_2 particleAtlas;
	public org.anddev.andengine.opengl.c.c.b particleRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 lightAtlas;
	public org.anddev.andengine.opengl.c.c.b lightRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 musicIconAtlas;
	public org.anddev.andengine.opengl.c.c.b musicIconRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 effectIconAtlas;
	public org.anddev.andengine.opengl.c.c.b effectIconRegion;

	
	/**
	 * slowGemSpawner emits at rate 30 and follows musicOn. fastGemSpawner emits at rate 420 and
	 * follows effectOn. Both are set in d().
	 */
	SparkleEmitter fastGemSpawner;
	SparkleEmitter slowGemSpawner;
	
	/**
	 * Screen state: 1 is the menu, 2 the level list, -1 while toggleLevelList hands the switch to the UI
	 * thread.
	 */
	int gameState = 0;
	/**
	 * c() restores this from the "musicIndex" key. It must be 0 to 3, because it indexes the
	 * four-track array.
	 */
	public static int trackIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		SDKUtil.onCreate(this);
		 
	}
	
	private void initLevelData(){
		// Writes "toplevel" as MAX_LEVELS, so a later loadLevelScores reads topLevel as 200
		// instead of its default of 1. commit() writes synchronously.
		SharedPreferences sp = this.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		editor.putInt("toplevel", MAX_LEVELS);

		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = true;
		// Back is handled on ACTION_DOWN only, once per press; it returns true even in
		// state -1, where the press is swallowed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN)) {

			// In state 2 the press returns to the menu. In state 1 it goes to the superclass.
			if (gameState == 2) {
				// level list is showing
				toggleLevelList();
			} else if (gameState == 1) {
				// menu screen
				super.onKeyDown(keyCode, event);
			}
		}else{
			res = super.onKeyDown(keyCode, event);
		}
		
		return res;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKUtil.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKUtil.onResume(this);
		
	}

	
	private void addBannerBottom(){
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
		SDKUtil.addBanner(this, mLayoutParams);
	}
	private void addSparkle(float px, float py) {
		// Builds a sprite from lightRegion, attaches a modifier built from the values shown, and
		// adds it to layer 1, which draws above the background in layer 0.
		org.anddev.andengine.d.f.d sprite = new org.anddev.andengine.d.f.d(px, py, this.lightRegion);
		org.anddev.andengine.d.a.e modifier= new org.anddev.andengine.d.a.e(
				new org.anddev.andengine.d.a.g(
						new org.anddev.andengine.d.a.h(6.0F), 
						new org.anddev.andengine.d.a.j(
								new org.anddev.andengine.d.a.i(0.6F, 1.0F), 
								new org.anddev.andengine.d.a.i(1.0F, 0.6F))));
		sprite.a(modifier);

		this.scene.b(1).b(sprite);
	}

	public static void nextTrack() {
		// Calls f() on the old track, then moves the index forward and wraps past the last track
		// (3 → 0), then calls e() on the new one. musicTracks must already be loaded by c(). The
		// new index is not saved here.
		currentTrack.f();
		trackIndex++;
		if (trackIndex >= musicTracks.length) {
			trackIndex = 0;
		}
		currentTrack = musicTracks[trackIndex];
		currentTrack.e();
	}

	static void showHelp(Main main) {
		main.runOnUiThread(new ShowDialogTask(main));
	}

	final void toggleLevelList()
	{
		int lastState = gameState;
		// The -1 is set before posting, so back presses and b_() do nothing while the switch is
		// queued. ViewToggleTask gets lastState to know which way to switch.
		gameState = -1;
		runOnUiThread(new ViewToggleTask(this, lastState)); 
	}

	final void loadLevelScores()
	{
		// Records are created only on the first call and reused on later ones, so the adapter
		// keeps the same objects.
		if (levelList.size() == 0) {
			for (int i = 0; i < MAX_LEVELS; i++)
				levelList.add(new LevelRecord(this));
		}

		SharedPreferences prefs = this.getSharedPreferences("data", Context.MODE_PRIVATE);

		for (int j = 0; j < MAX_LEVELS; j++) {
			LevelRecord record = (LevelRecord)levelList.get(j);
			// Levels are 1-based: index 0 reads "currScore1" and "topScore1", and a missing key
			// gives 0.
			record.level = (j + 1);
			record.currentScore = prefs.getInt("currScore" + record.level, 0);
			record.bestScore = prefs.getInt("topScore" + record.level, 0);
			// Stars come from the best score. For example, 45000 gives 2, exactly 60000 gives 3,
			// and 19999 gives 0.
			if (record.bestScore >= 60000)
				record.starCount = 3;
			else if (record.bestScore >= 40000)
				record.starCount = 2;
			else if (record.bestScore >= 20000)
				record.starCount = 1;
			else
				record.starCount = 0;
		}

		// Defaults to 1 when initLevelData has never stored "toplevel".
		this.topLevel = prefs.getInt("toplevel", 1);
	}

	private Bitmap loadOptionBackground() {
		InputStream stream = null;
		AssetManager manager = this.getAssets();
		try {
			// An IOException is printed rather than thrown. The stream is closed after decoding
			// whether or not decoding produced a bitmap.
			stream = manager.open("gfx/optionbg.npk");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		try {
			if (stream != null)
				stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	@Override
	public final void a() {
		// currentTrack.e() runs only when music is enabled.
		if (musicOn)
			currentTrack.e();
	}

	@Override
	protected final void a_() {
		super.a_();
		// Starts in menu state, with the surface view visible and the option view hidden.
		gameState = 1;
		surfaceView = findViewById(R.id.main_surface);
		optionView = findViewById(R.id.optionview);
		surfaceView.setVisibility(View.VISIBLE);
		optionView.setVisibility(View.GONE);
		optionView.setBackgroundDrawable(new BitmapDrawable(
				loadOptionBackground()));

		ListView lv = findViewById(R.id.list);
		// levelList has to exist before loadLevelScores runs, because that method calls
		// levelList.size(). The adapter is created after the scores are filled in.
		levelList = new ArrayList();
		loadLevelScores();
		optionAdapter = new LevelListAdapter(this);
		lv.setAdapter(optionAdapter);

		lv.setOnItemClickListener(new LevelSelectListener(this));
		
		findViewById(R.id.backButton).setOnClickListener(new HomeButtonListener(this));
		
	}

	@Override
	public final org.anddev.andengine.c.a_2 b() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Example: a 1280x720 display keeps 480x720, while 800x480 switches to 480x800.
		if ((displayMetrics.widthPixels == 800
				&& displayMetrics.heightPixels == 480) ||
				(displayMetrics.widthPixels == 480
						&& displayMetrics.heightPixels == 800)){
			screenWidth = 480;
			screenHeight = 800;
		}

		this.camera = new org.anddev.andengine.c.a.a_2(screenWidth, screenHeight);

			return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.PORTRAIT,
							new org.anddev.andengine.c.c.a.c(screenWidth, screenHeight), camera).i().k());
	}

	@Override
	public final void b_() {
		super.b_();
		// Reloads scores only while the level list is showing, so scores saved in the meantime
		// appear when the screen returns.
		if (gameState == 2) {
			this.loadLevelScores();
			optionAdapter.notifyDataSetChanged();
		}
	}

	
	@Override
	public final void c() {
		// Settings are read first because trackIndex picks currentTrack and the music and effect
		// flags pick the icon file names further down.
		SharedPreferences sharedPref = getSharedPreferences("data",
				MODE_PRIVATE);
		effectOn = sharedPref.getBoolean("effect", true);
		musicOn = sharedPref.getBoolean("music", true);
		trackIndex = sharedPref.getInt("musicIndex", 0);


		try {
			org.anddev.andengine.a.a.b.a("audio/");
			musicTracks = new a[4];
			for (int i = 0; i < musicTracks.length; i++) {
				musicTracks[i] = org.anddev.andengine.a.a.b.a(
						am.e(), this, "back" + i + ".ogg");
				musicTracks[i].g();
			}
			currentTrack = musicTracks[trackIndex];

			org.anddev.andengine.a.b.b.a("audio/");
			buttonSound = org.anddev.andengine.a.b.b.a(k(), this, "button.ogg");

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String language = getResources().getConfiguration().locale.getLanguage();
		if (language.equals("zh"))
		{
			isChineseLocale = true;
			resourcePath = "gfx/en/";
		} else {
			isChineseLocale = false;
			resourcePath = "gfx/en/";
		}
		
		// Sets the base path for the main textures. It is switched to gfx/ further down for the
		// icons and the light texture.
		org.anddev.andengine.opengl.c.a.a.b.a(resourcePath);
		mainBgAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024,
				org.anddev.andengine.opengl.c.f.i);
		mainBgRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				mainBgAtlas, this, "mianbg.npk");

		buttonBgAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512,
				org.anddev.andengine.opengl.c.f.i);
		buttonBgRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				buttonBgAtlas, this, "buttonbg.npk");

		particleAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(32, 32,
				org.anddev.andengine.opengl.c.f.i);
		particleRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				particleAtlas, this, "particle.npk");

		startButtonAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
				org.anddev.andengine.opengl.c.f.i);
		// The 2, 1 arguments give the three button textures a region type (opengl.c.c.c) different
		// from the single regions.
		startButtonRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				startButtonAtlas, this, "startbutton.npk", 2, 1);

		helpButtonAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
				org.anddev.andengine.opengl.c.f.i);
		helpButtonRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				helpButtonAtlas, this, "helpbutton.npk", 2, 1);

		moreButtonAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 128,
				org.anddev.andengine.opengl.c.f.i);
		moreButtonRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				moreButtonAtlas, this, "morebutton.npk", 2, 1);
		
		// The atlases are passed to am.f() only after their regions are set.
		am.f().a(mainBgAtlas,buttonBgAtlas,startButtonAtlas,moreButtonAtlas,helpButtonAtlas,particleAtlas);
		
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
		musicIconAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(128, 64,
				org.anddev.andengine.opengl.c.f.i);
		musicIconRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				musicIconAtlas, this, musicOn ? "musicon.npk" : "musicoff.npk");

		effectIconAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(128, 64,
				org.anddev.andengine.opengl.c.f.i);
		effectIconRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				effectIconAtlas, this, effectOn ? "effecton.npk" : "effectoff.npk");

		lightAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128,
				org.anddev.andengine.opengl.c.f.i);
		lightRegion = org.anddev.andengine.opengl.c.a.a.b.a(
				lightAtlas, this, "light.npk");
		am.f().a(musicIconAtlas,effectIconAtlas,lightAtlas);
	}

	@Override
	public final b_2 d() {
		// Two layers are added: layer 0 holds the background and layer 1 holds everything else.
		this.scene = new b_2();
		for (int i = 0; i < 2; i++) {
			this.scene.b(new org.anddev.andengine.d.a_2());
		}
		this.scene.b();

		org.anddev.andengine.d.f.d mainBgSprite = new org.anddev.andengine.d.f.d(screenWidth,
				screenHeight, this.mainBgRegion,(byte)0);
		this.scene.b(0).b(mainBgSprite);

		org.anddev.andengine.d.f.d buttonBgrect = new org.anddev.andengine.d.f.d(25, 216,
				this.buttonBgRegion);
		this.scene.b(1).b(buttonBgrect);

		MenuPlayButton playButton = new MenuPlayButton(this, startButtonRegion);
		this.scene.b(1).b(playButton);
		// Each button is both added to layer 1 and passed to scene.a(...). The same pattern
		// repeats for the buttons below.
		this.scene.a((org.anddev.andengine.d.d.e) playButton);
		
		MenuResumeButton helpButton = new MenuResumeButton(this, helpButtonRegion);
		this.scene.b(1).b(helpButton);
		this.scene.a((org.anddev.andengine.d.d.e) helpButton);
		
		
		MenuMoreGameButton moreGameButton = new MenuMoreGameButton(this, moreButtonRegion);
		this.scene.b(1).b(moreGameButton);
		this.scene.a((org.anddev.andengine.d.d.e) moreGameButton);

		MusicToggleButton musicButton = new MusicToggleButton(this, musicIconRegion);
		this.scene.b(1).b(musicButton);
		this.scene.a((org.anddev.andengine.d.d.e) musicButton);

		EffectToggleButton effectButton = new EffectToggleButton(this, effectIconRegion);
		this.scene.b(1).b(effectButton);
		this.scene.a((org.anddev.andengine.d.d.e) effectButton);

		org.anddev.andengine.d.b.a.d slowRateParticleEmitter = new org.anddev.andengine.d.b.a.d(30.0f);
		this.slowGemSpawner = new SparkleEmitter(slowRateParticleEmitter, this.particleRegion);
		this.scene.b(1).b(this.slowGemSpawner);
		if (musicOn) {
			this.slowGemSpawner.a(true);
		} else {
			this.slowGemSpawner.a(false);
		}

		org.anddev.andengine.d.b.a.d fastRateParticleEmitter = new org.anddev.andengine.d.b.a.d(420.0f);
		this.fastGemSpawner = new SparkleEmitter(fastRateParticleEmitter, this.particleRegion);
		this.scene.b(1).b(this.fastGemSpawner);
		if (effectOn) {
			this.fastGemSpawner.a(true);
		} else {
			this.fastGemSpawner.a(false);
		}

		// Placed at screenHeight - 3, which is 717 at the default height. Unlike the two spawners,
		// it is never switched on or off here.
		org.anddev.andengine.d.b.a.f initializationParticleEmitter = new org.anddev.andengine.d.b.a.f(screenHeight - 3);
		SparkleEmitter bottomEmitter = new SparkleEmitter(
				initializationParticleEmitter, this.particleRegion);
		this.scene.b(1).b(bottomEmitter);
		// Sparkles are placed at (250, 6) and (6, 3).
		addSparkle(250, 6);
		addSparkle( 6, 3);
		
		return this.scene;
	}

	@Override
	protected final int e() {
		return R.layout.main;
	}

	@Override
	protected final int f() {
		return R.id.main_surface;
	}
	/**
	 * Used by initLevelData, loadLevelScores and LevelCountListener; changing it changes the unlocked
	 * level, the list length and where the next level wraps to 1.
	 */
	static int MAX_LEVELS = 200;
	/**
	 * Both views are found in a_(). Only one of them is visible at a time.
	 */
	RenderSurfaceView surfaceView;
	RelativeLayout optionView;
	LevelListAdapter optionAdapter;
	/**
	 * Raw list of LevelRecord objects, MAX_LEVELS long once loadLevelScores has run.
	 */
	ArrayList levelList;
	int topLevel;


	@Override
	protected void onDestroy() {
		if (musicOn) {
			// Calls c() on currentTrack only when music is on, and calls it before SDKUtil and the
			// superclass tear down.
			currentTrack.c();
		}
		SDKUtil.onDestroy(this);
		super.onDestroy();
	}
}
