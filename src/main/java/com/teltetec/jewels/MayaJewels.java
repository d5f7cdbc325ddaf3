/*
 * Runs the game activity. c() loads textures, sounds, preferences and the level file. d() builds
 * the play scene around a GameBoard and adds a result overlay with score counters and buttons.
 * Touches reach the board only while board.state is 2. b() must run before d(), because d() hands
 * its camera to the result scene, and c() must also run before d(), whose sprites use the regions
 * c() loads. a() allocates the grid and the pools that loadLevel and the obtain methods read, so
 * it must come before them, and pooled objects are handed out again whenever their selected flag
 * is false.
 */
package com.teltetec.jewels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.teltetec.jewels.board.Jewel;
import com.teltetec.jewels.board.Selection;
import com.teltetec.mayanjewels.R;
import com.teltetec.sdk.SDKUtil;
import com.teltetec.util.DigitCounter;
import com.teltetec.util.ExitDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.a.b.a;
import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MayaJewels extends LayoutGameActivity implements org.anddev.andengine.d.d.d{
	/**
	 * These are static, so every instance shares them. b() changes the height from 720 to 800 only
	 * on exact 480x800 or 800x480 displays, and d() sizes the background and overlay from them.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 720;
	/**
	 * Set in c() to true only when the resource locale's language code equals "zh"; the initial
	 * true holds until c() runs.
	 */
	public static boolean isChineseLocale = true;

	public org.anddev.andengine.opengl.c.a.a.a_2 arrowsHorizontalTexture;
	public org.anddev.andengine.opengl.c.c.c arrowsHorizontalRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 arrowsVerticalTexture;
	public org.anddev.andengine.opengl.c.c.c arrowsVerticalRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 musicButtonTexture;
	public org.anddev.andengine.opengl.c.c.c musicButtonRegion;

	/**
	 * Both are read in c() from the "data" preferences, keys "music" and "effect", defaulting to
	 * true; here only effectEnabled is read, as the gate in playSound.
	 */
	public boolean musicEnabled;
	public boolean effectEnabled;
	/**
	 * Loaded in c() from the "audio/" folder; playSound selects one of these ten by an index from
	 * 0 to 9.
	 */
	public a swapSound;
	public a removeSound;
	public a bombSound;
	public a comboSound;
	public a buttonSound;
	public a raySound;
	public a winSound;
	public a loseSound;
	public a noMoveSound;
	public a fallSound;

	public org.anddev.andengine.d.d.b.a_2 resultScene;
	public org.anddev.andengine.opengl.c.a.a.a_2 overScoreTexture;
	public org.anddev.andengine.opengl.c.c.b overScoreRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 menuTexture;
	public org.anddev.andengine.opengl.c.c.c menuRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 continueTexture;
	public org.anddev.andengine.opengl.c.c.c continueRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 restartTexture;
	public org.anddev.andengine.opengl.c.c.c restartRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 starTexture;
	public org.anddev.andengine.opengl.c.c.c starRegion;
	public org.anddev.andengine.d.f.a starSprite;
	public org.anddev.andengine.d.f.a continueButton;
	/**
	 * Four counters built with identical arguments on resultScene; d() places them at fixed
	 * offsets from the overScore sprite.
	 */
	public DigitCounter totalCounter;
	public DigitCounter timeBonusCounter;
	public DigitCounter bestCounter;
	public DigitCounter scoreCounter;
	public org.anddev.andengine.d.a.f resultSlideIn;

	private org.anddev.andengine.c.a.a_2 camera;
	private org.anddev.andengine.f.a levelLoader;
	/**
	 * loadLevel looks up entries by level number, autoboxed to Integer, and casts each value to a
	 * comma-separated String.
	 */
	HashMap levelData;
	/**
	 * The same array is refilled and returned by every loadLevel call, so a caller holding an
	 * earlier result sees it overwritten.
	 */
	private int[][] grid;
	GameBoard board;

	/**
	 * The pools only grow: the obtain methods add to them and nothing here removes an entry. An
	 * entry is reused once its selected flag is false, so a caller must mark an object selected
	 * while using it, or the next obtain call returns the same object.
	 */
	private ArrayList jewelPool;
	private ArrayList bombPool;
	private ArrayList bombRayPool;
	private ArrayList verticalRayPool;
	private ArrayList horizontalRayPool;
	private org.anddev.andengine.d.e.c fadeOverlay;


	public org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture;
	public org.anddev.andengine.opengl.c.c.b backgroundRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 topTexture;
	public org.anddev.andengine.opengl.c.c.b topRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 timeBgTexture;
	public org.anddev.andengine.opengl.c.c.b timeBgRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 timeBarTexture;
	public org.anddev.andengine.opengl.c.c.b timeBarRegion;
	public org.anddev.andengine.opengl.c.c.c scoreFontRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 scoreFontTexture;
	public org.anddev.andengine.opengl.c.a.a.a_2 noMoveTexture;
	public org.anddev.andengine.opengl.c.c.b noMoveRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2[] jewelTextures;
	public org.anddev.andengine.opengl.c.c.c[] jewelRegions;
	public org.anddev.andengine.opengl.c.a.a.a_2[] bombTextures;
	public org.anddev.andengine.opengl.c.c.c[] bombRegions;
	public org.anddev.andengine.opengl.c.a.a.a_2 blockTexture;
	public org.anddev.andengine.opengl.c.c.c blockRegion;

	public org.anddev.andengine.opengl.c.a.a.a_2 bombRayTexture;
	public org.anddev.andengine.opengl.c.c.c bombRayRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 rayVerticalTexture;
	public org.anddev.andengine.opengl.c.c.c rayVerticalRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 rayHorizontalTexture;
	public org.anddev.andengine.opengl.c.c.c rayHorizontalRegion;

	/**
	 * Set in c() from the launching intent's "level" extra, defaulting to 1.
	 */
	public int currentLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Places a full-width, content-height banner at the bottom centre through
		// SDKUtil.addBanner.
		addBannerBottom();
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
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
	}

	@Override
	public final void a() {
		// 9 rows by 7 columns, which matches the row and column bounds in the touch handler and
		// the row-major order loadLevel reads.
		grid = new int[9][7];
		jewelPool = new ArrayList();
		bombPool = new ArrayList();
		bombRayPool = new ArrayList();
		verticalRayPool = new ArrayList();
		horizontalRayPool = new ArrayList();
	}

	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		// Touches are ignored unless board.state is 2. ACTION_UP does nothing, and true is
		// returned in every case.
		if (board.state == 2) {
			if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
				int x = (int) pSceneTouchEvent.b();
				int y = (int) pSceneTouchEvent.c();

				board.touchX = x;
				board.touchY = y;
				// The offset check comes before the division because integer division truncates
				// toward zero: a point 40 px left of the board would otherwise give (-40)/64 = 0
				// and land in column 0.
				if(x >= GameBoard.boardOffsetX && y >= GameBoard.boardOffsetY){
					// Cells are 64 px square. For example, a point 130 px right of and 600 px
					// below the board origin gives col 130/64 = 2 and row 600/64 = 9, which fails
					// row < 9, so onTouchDown is not called.
					int row = (y - GameBoard.boardOffsetY) / 64;
					int col = (x - GameBoard.boardOffsetX) / 64;
					if(row >= 0 && row < 9){
						if(col >= 0 && col < 7){
							board.onTouchDown(row, col);
						}
					}
				}
			}else if (pSceneTouchEvent.e() == MotionEvent.ACTION_MOVE) {
				// Move coordinates go through as floats with no bounds check, unlike touch-down.
				board.onTouchMove(pSceneTouchEvent.b(), pSceneTouchEvent.c());
			}else if(pSceneTouchEvent.e() == MotionEvent.ACTION_UP){
			}
		}
		return true;
	}

	/**
	 * The lookup has no guard. A missing level gives a null string and a NullPointerException,
	 * fewer than 63 values gives an ArrayIndexOutOfBoundsException, and a non-numeric value gives
	 * a NumberFormatException.
	 */
	public final int[][] loadLevel(int level) {
		String data = (String) levelData.get(level);
		String[] dataValues = data.split(",");
		for (int i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[i].length; j++) {
				// Values are read row-major with 7 per row; for example, row 2, column 3 reads
				// index 2*7+3 = 17.
				grid[i][j] = Integer.parseInt(dataValues[i * grid[i].length
						+ j]);
			}
		}
		return grid;
	}

	/**
	 * Scans the pool in insertion order and returns the first unselected jewel of the requested
	 * kind; only when none exists does it build one. kind must be 0 to 10, the length of
	 * jewelRegions.
	 */
	public final Jewel obtainJewel(int kind) {
		Jewel jewel;
		for(int i = 0; i < jewelPool.size(); i++){
			jewel = (Jewel)jewelPool.get(i);
			if(jewel.isSelected())continue;
			if(jewel.getKind() == kind)
				return jewel;
		}
		jewel = new Jewel(jewelRegions[kind].p());
		jewel.setKind(kind);
		jewel.setSelected(false);
		jewelPool.add(jewel);
		return jewel;
	}

	@Override
	public final org.anddev.andengine.c.a_2 b(){
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Only an exact 800x480 or 480x800 display switches the height to 800. Every other size
		// keeps the current static values, which are 480x720 at first.
		if(((dm.widthPixels == 800) && (dm.heightPixels == 480)) ||
				((dm.widthPixels == 480) && (dm.heightPixels == 800))){
			screenWidth = 480;
			screenHeight = 800;
		}
		// The camera, the portrait engine options and the c.c.a.c object all use the same width
		// and height.
		this.camera = new org.anddev.andengine.c.a.a_2(screenWidth, screenHeight);
		this.camera.f();
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.PORTRAIT,
				new org.anddev.andengine.c.c.a.c(screenWidth, screenHeight), this.camera).i().k());
	}

	/**
	 * Works like obtainJewel but matches on getIndex; type must be 0 to 7, the length of
	 * bombRegions. New bombs are 120 by 120.
	 */
	public final Selection obtainBomb(int type) {
		Selection bomb;
		for(int i = 0; i < bombPool.size(); i++){
			bomb = (Selection)bombPool.get(i);
			if(bomb.isSelected())continue;
			if(bomb.getIndex() == type)
				return bomb;
		}
		bomb = new Selection(120.0F, 120.0F, bombRegions[type].p());
		bomb.setIndex(type);
		bomb.setSelected(false);
		bombPool.add(bomb);
		return bomb;
	}

	@Override
	public final void c() {
		try {
			if(this.getResources().getConfiguration().locale.getLanguage().equals("zh"))
				isChineseLocale = true;
			else
				isChineseLocale = false;

			// Sets the asset base path before any region load, so the names below are relative to
			// "gfx/".
			org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
			this.backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,1024, org.anddev.andengine.opengl.c.f.i);
			this.backgroundRegion = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "bg.npk");
			this.topTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.topRegion = org.anddev.andengine.opengl.c.a.a.b.a(topTexture, this, "top.npk");

			this.timeBgTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.timeBgRegion = org.anddev.andengine.opengl.c.a.a.b.a(timeBgTexture, this, "timebg.npk");

			this.timeBarTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.timeBarRegion = org.anddev.andengine.opengl.c.a.a.b.a(timeBarTexture, this, "timebar.npk");

			// There are 11 jewel sheets and 8 bomb sheets; the two loops below fill each jewel
			// slot exactly once (0 to 7, then 8 to 10).
			this.jewelTextures = new org.anddev.andengine.opengl.c.a.a.a_2[11];
			this.jewelRegions = new org.anddev.andengine.opengl.c.c.c[jewelTextures.length];
			this.bombTextures = new org.anddev.andengine.opengl.c.a.a.a_2[8];
			this.bombRegions = new org.anddev.andengine.opengl.c.c.c[bombTextures.length];

			// Jewels 0 to 7 use 128x64 sheets cut into 2 by 1 tiles, while jewels 8 to 10 use
			// 512x64 sheets cut into 10 by 1. Each sheet is passed to am.f().a inside its loop
			// instead of in the batch call below.
			for(int i = 0; i < 8; i++){
				this.jewelTextures[i] = new org.anddev.andengine.opengl.c.a.a.a_2(128,64, org.anddev.andengine.opengl.c.f.i);
				this.jewelRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a(jewelTextures[i], this, "jewel" + i + ".npk", 2, 1);
				am.f().a(jewelTextures[i]);
			}
			for(int i = 8; i < jewelTextures.length; i++){
				this.jewelTextures[i] = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
				this.jewelRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a(jewelTextures[i], this, "jewel" + i + ".npk", 10, 1);
				am.f().a(jewelTextures[i]);
			}
			for(int i = 0; i < bombTextures.length; i++){
				this.bombTextures[i] = new org.anddev.andengine.opengl.c.a.a.a_2(1024,128, org.anddev.andengine.opengl.c.f.i);
				this.bombRegions[i] = org.anddev.andengine.opengl.c.a.a.b.a(bombTextures[i], this, "bomb" + i + ".npk", 7, 1);
				am.f().a(bombTextures[i]);
			}
			this.blockTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024,128, org.anddev.andengine.opengl.c.f.i);
			this.blockRegion = org.anddev.andengine.opengl.c.a.a.b.a(blockTexture, this, "block.npk", 14, 2);

			this.bombRayTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024,128, org.anddev.andengine.opengl.c.f.i);
			this.bombRayRegion = org.anddev.andengine.opengl.c.a.a.b.a(bombRayTexture, this, "bombray.npk", 11, 1);
			this.rayVerticalTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 512, org.anddev.andengine.opengl.c.f.i);
			this.rayVerticalRegion = org.anddev.andengine.opengl.c.a.a.b.a(rayVerticalTexture, this, "rayv.npk", 4, 1);
			this.rayHorizontalTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.f.i);
			this.rayHorizontalRegion = org.anddev.andengine.opengl.c.a.a.b.a(rayHorizontalTexture, this, "rayh.npk", 1, 4);

			this.overScoreTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,512, org.anddev.andengine.opengl.c.f.i);
			this.overScoreRegion = org.anddev.andengine.opengl.c.a.a.b.a(overScoreTexture, 
					this, "gameover/overscore.npk");
			this.continueTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.continueRegion = org.anddev.andengine.opengl.c.a.a.b.a(continueTexture, 
					this, "gameover/continue.npk", 2, 1);
			this.restartTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.restartRegion = org.anddev.andengine.opengl.c.a.a.b.a(restartTexture, 
					this, "gameover/restart.npk", 2, 1);
			this.menuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.menuRegion = org.anddev.andengine.opengl.c.a.a.b.a(menuTexture,
					this, "gameover/menu.npk", 2, 1);
			this.starTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,512, org.anddev.andengine.opengl.c.f.i);
			this.starRegion = org.anddev.andengine.opengl.c.a.a.b.a(starTexture, this, "gameover/star.npk", 1, 4);
			this.scoreFontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512,64, org.anddev.andengine.opengl.c.f.i);
			this.scoreFontRegion = org.anddev.andengine.opengl.c.a.a.b.a(scoreFontTexture, this, "fontmap/scorefont.npk", 10, 1);

			this.noMoveTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 128, org.anddev.andengine.opengl.c.f.i);
			this.noMoveRegion = org.anddev.andengine.opengl.c.a.a.b.a(noMoveTexture, this, "nomove.npk");

			this.arrowsHorizontalTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.f.i);
			this.arrowsHorizontalRegion = org.anddev.andengine.opengl.c.a.a.b.a(arrowsHorizontalTexture, this, "arrows_h.npk", 1, 5);
			this.arrowsVerticalTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.f.i);
			this.arrowsVerticalRegion = org.anddev.andengine.opengl.c.a.a.b.a(arrowsVerticalTexture, this, "arrows_v.npk", 5, 1);

			this.musicButtonTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256,64, org.anddev.andengine.opengl.c.f.i);
			this.musicButtonRegion = org.anddev.andengine.opengl.c.a.a.b.a(musicButtonTexture, this, "musicbutton.npk", 2, 1);
			// This batch, together with the per-sheet calls in the loops, passes every texture
			// created in this method to am.f().a.
			am.f().a(backgroundTexture, topTexture,
					timeBgTexture, timeBarTexture, blockTexture, musicButtonTexture,
					bombRayTexture, rayVerticalTexture, overScoreTexture,
					continueTexture, restartTexture, menuTexture,
					starTexture, scoreFontTexture, noMoveTexture,
					arrowsHorizontalTexture, arrowsVerticalTexture, rayHorizontalTexture);

			SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
			effectEnabled = prefs.getBoolean("effect", true);
			musicEnabled = prefs.getBoolean("music", true);
			
			// Audio load failures are only logged, so any sound field can stay null and a later
			// play call in playSound would then throw.
			try {
				org.anddev.andengine.a.b.b.a("audio/");
				this.swapSound = org.anddev.andengine.a.b.b.a(k(), this, "swap.ogg");
				this.removeSound = org.anddev.andengine.a.b.b.a(k(), this, "remove.ogg");
				this.buttonSound = org.anddev.andengine.a.b.b.a(k(), this, "button.ogg");
				this.raySound = org.anddev.andengine.a.b.b.a(k(), this, "ray.ogg");
				this.winSound = org.anddev.andengine.a.b.b.a(k(), this, "win.ogg");
				this.loseSound = org.anddev.andengine.a.b.b.a(k(), this, "lose.ogg");
				this.fallSound = org.anddev.andengine.a.b.b.a(k(), this, "fall.ogg");

				this.noMoveSound = org.anddev.andengine.a.b.b.a(k(), this, "nomove.ogg");
				this.bombSound = org.anddev.andengine.a.b.b.a(k(), this, "bomb.ogg");
				this.comboSound = org.anddev.andengine.a.b.b.a(k(), this, "comb.ogg");

			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			Intent intent = getIntent();
			// The level number comes from the intent because this activity is started with a
			// "level" extra; without it, level 1 is used.
			currentLevel = intent.getIntExtra("level", 1);

			this.levelLoader = new org.anddev.andengine.f.a();
			// The "level/" base path and both tag handlers are set up before the parse call.
			// levelData is also created before parsing, so it is non-null whenever the parse runs.
			this.levelLoader.a("level/");
			this.levelLoader.a("level", new LevelTagHandler(this));
			this.levelLoader.a("entity", new XmlAttributeHandler(this));
			this.levelData = new HashMap();

			this.levelLoader.a(this, "level.odx");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final b_2 d() {
		b_2 scene = new b_2();
		// The board is built before the overlay scene, which later code reads through board.
		this.board = new GameBoard(scene, this);
		this.board.initBoard();
		scene.a(new LoadProgressListener(this));
		// This reads the camera built in b(), so b() must already have run.
		this.resultScene = new org.anddev.andengine.d.d.b.a_2(this.camera);
		this.resultScene.b();

		// The full-screen background reuses backgroundRegion, which c() loaded.
		org.anddev.andengine.d.f.d background = new org.anddev.andengine.d.f.d(screenWidth, screenHeight, backgroundRegion, (byte) 0);
		this.resultScene.b(background);

		this.fadeOverlay = new org.anddev.andengine.d.c.b(screenWidth, screenHeight);
		this.fadeOverlay.a(0.0f, 0.0f, 0.0f);
		this.fadeOverlay.c(0.7f);
		// Source-alpha blending, so the 0.7 alpha black layer dims what lies beneath.
		this.fadeOverlay.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.resultScene.b(this.fadeOverlay); 
		org.anddev.andengine.d.f.d overScore = new org.anddev.andengine.d.f.d(0.0F, 0.0F, overScoreRegion);
		overScore.a_((screenWidth - overScore.s()) / 2, 50);

		this.resultScene.b(overScore);

		// The counters are shifted 270 from overScore.h() and by 135 (score), 210 (time bonus),
		// 275 (total) and 340 (best) from overScore.i(), giving that top-to-bottom order.
		totalCounter = new DigitCounter(6, 156.0F, 36.0F, false, scoreFontRegion, resultScene);
		totalCounter.detachDigits();
		totalCounter.setOffset(overScore.h() + 270,
				overScore.i() + 275);

		timeBonusCounter = new DigitCounter(6, 156.0F, 36.0F, false, scoreFontRegion, resultScene);
		timeBonusCounter.detachDigits();
		timeBonusCounter.setOffset(overScore.h() + 270,
				overScore.i() + 210);

		bestCounter = new DigitCounter(6, 156.0F, 36.0F, false, scoreFontRegion, resultScene);
		bestCounter.detachDigits();
		bestCounter.setOffset(overScore.h() + 270,
				overScore.i() + 340);

		scoreCounter = new DigitCounter(6, 156.0F, 36.0F, false, scoreFontRegion, resultScene);
		scoreCounter.detachDigits();
		scoreCounter.setOffset(overScore.h() + 270,
				overScore.i() + 135);

		// The star, the continue button and the button row each sit 10 below the one before and
		// are centred on it through the h(), s(), i() and t() values of the item above.
		this.starSprite = new org.anddev.andengine.d.f.a(240.0F, 80.0F, this.starRegion, (byte) 0);
		this.starSprite.a_(
				overScore.h() + (overScore.s() - this.starSprite.s()) / 2,
				overScore.i() + overScore.t() + 10);
		this.resultScene.b(this.starSprite);
		this.continueButton = new StartGameButton(this, this.continueRegion);
		this.continueButton.a_(
				this.starSprite.h() + (this.starSprite.s() - this.continueButton.s()) / 2,
				this.starSprite.i() + this.starSprite.t() + 10);
		this.resultScene.b(this.continueButton);
		// Each of the three buttons is attached with resultScene.b and also passed to
		// resultScene.a.
		this.resultScene.a((org.anddev.andengine.d.d.e) this.continueButton);

		org.anddev.andengine.d.f.a restartButton = new GameButton(this, this.restartRegion);
		org.anddev.andengine.d.f.a menuButton = new ExitButton(this, this.menuRegion);

		// The restart and menu pair, with a 40 gap, is centred under the continue button. For
		// example, if continueButton.s() is 256 and each button is 100, restart gets an offset of
		// (256 - 240) / 2 = 8 and menu starts 140 after restart.
		restartButton.a_(
				this.continueButton.h() + (this.continueButton.s() -	(restartButton.s() + menuButton.s() + 40)) / 2, 
				this.continueButton.i() + this.continueButton.t() + 10);
		menuButton.a_(
				restartButton.h() + restartButton.s() + 40,
				this.continueButton.i() + this.continueButton.t() + 10);

		this.resultScene.b(restartButton);
		this.resultScene.a((org.anddev.andengine.d.d.e) restartButton);
		this.resultScene.b(menuButton);
		this.resultScene.a((org.anddev.andengine.d.d.e) menuButton);
		this.resultSlideIn = new org.anddev.andengine.d.a.f(0.8F, 
				this.resultScene.h(), this.resultScene.h(),
				0.0F - this.fadeOverlay.s(), this.fadeOverlay.i(), 
				org.anddev.andengine.g.a.a.a.a());

		// This activity, which implements org.anddev.andengine.d.d.d, is passed to the play scene
		// before the scene is returned.
		scene.a(this);
		return scene;
	}

	/**
	 * Indexes 0 to 9 map in order to swap, remove, bomb, combo, button, ray, win, lose, no-move
	 * and fall. Any other index plays nothing.
	 */
	public final void playSound(int index) {
		// The if has no braces, so it covers the whole switch: with effects off, no index plays.
		// musicEnabled is not consulted here.
		if(this.effectEnabled)
		switch(index){
		case 0:
			this.swapSound.e();
			break;
		case 1:
			this.removeSound.e();
			break;
		case 2:
			this.bombSound.e();
			break;
		case 3:
			this.comboSound.e();
			break;
		case 4:
			this.buttonSound.e();
			break;
		case 5:
			this.raySound.e();
			break;
		case 6:
			this.winSound.e();
			break;
		case 7:
			this.loseSound.e();
			break;
		case 8:
			this.noMoveSound.e();
			break;
		case 9:
			this.fallSound.e();
			break;
		}
	}

	@Override
	protected final int e() {
		return R.layout.game;
	}

	@Override
	protected final int f() {
		return R.id.andengine_surface;
	}

	public final void hideLoadingImage() {
		// HideLoadingThread is run on the UI thread, so callers on other threads can use this
		// method.
		runOnUiThread(new HideLoadingThread(this));
	}

	static void startLevel(MayaJewels game) {
		// ProgressHideTask is posted to the engine's update thread instead of running on the
		// caller's thread.
		game.runOnUpdateThread(new ProgressHideTask(game));
	}

	/**
	 * Unlike jewels and bombs, rays have no type, so the first unselected pooled ray is returned.
	 * New bomb rays are 100 by 100.
	 */
	public final Selection obtainBombRay() {
		Selection ray;
		for(int i = 0; i < bombRayPool.size(); i++){
			ray = (Selection)bombRayPool.get(i);
			if(ray.isSelected())continue;
			return ray;
		}
		ray = new Selection(100.0F, 100.0F, bombRayRegion.p());
		ray.setSelected(false);
		bombRayPool.add(ray);
		return ray;
	}

	public final Selection obtainVerticalRay() {
		Selection ray;
		for(int i = 0; i < verticalRayPool.size(); i++){
			ray = (Selection)verticalRayPool.get(i);
			if(ray.isSelected())continue;
			return ray;
		}
		// Vertical and horizontal rays are built from their regions' p() with no size arguments
		// and are kept in separate pools.
		ray = new Selection(rayVerticalRegion.p());
		ray.setSelected(false);
		verticalRayPool.add(ray);
		return ray;
	}

	public final Selection obtainHorizontalRay() {
		Selection ray;
		for(int i = 0; i < horizontalRayPool.size(); i++){
			ray = (Selection)horizontalRayPool.get(i);
			if(ray.isSelected())continue;
			return ray;
		}
		ray = new Selection(rayHorizontalRegion.p());
		ray.setSelected(false);
		horizontalRayPool.add(ray);
		return ray;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The exit dialog is shown and the key is consumed, so the superclass does not finish.
		if(keyCode == KeyEvent.KEYCODE_BACK && 
				event.getAction() == KeyEvent.ACTION_DOWN){
			ExitDialog dialog = new ExitDialog(this);
			dialog.show();
			return true;
		}
		// Every other key, and any back-key event that is not ACTION_DOWN, goes to the superclass.
		return super.onKeyDown(keyCode, event);
	}

}
