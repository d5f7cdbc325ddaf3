/*
 * Runs one match-three board, a 9 by 7 grid of jewels, whose update method moves a swap, match,
 * clear, cascade and refill cycle forward one frame at a time through the integer state. The touch
 * handlers pick a jewel and a neighbour and set state 4. update then animates the swap, judges it
 * in state 5, and either removes matches and refills through states 3 and 1 or swaps back in state
 * 6; state 8 checks for a won level and looks for a hint move. jewels and jewelTypes are parallel
 * grids that every step reads and writes, while toRemove, newJewels, removedJewels and
 * pendingClears carry cells from one state to the next. initBoard must run after the constructor
 * and before the first update, and a countdown plus an end-of-level tally store scores and the
 * unlocked level in shared preferences.
 */
package com.teltetec.jewels;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import com.teltetec.jewels.board.Backdrop;
import com.teltetec.jewels.board.Jewel;
import com.teltetec.jewels.board.Selection;
import com.teltetec.jewels.board.TimerBar;
import com.teltetec.util.DigitCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.b_2;

public final class GameBoard {
	b_2 scene;
	final MayaJewels game;
	/**
	 * Static, so every board shares it. initBoard overwrites X with the centring offset and sets Y
	 * to 90 on an 800-tall screen; on any other height Y keeps its current value, which is 70 at
	 * start.
	 */
	public static int boardOffsetX = 0;
	public static int boardOffsetY = 70;

	/**
	 * Jewel objects by cell, kept parallel to jewelTypes and null where initLevel found an
	 * off-board cell. Each jewel's setPosition is kept equal to its indices, because later steps
	 * find cells through getColumn and getRow.
	 */
	Jewel[][] jewels;
	/**
	 * Cell codes: -1 outside the board, 0 emptied and waiting for refill, 1 to 7 a normal jewel
	 * (obtainJewel index plus one), 9 to 11 the specials made by createJewel(8..10). The first
	 * index runs 0 to 8 and steps tiles 64 units in y; the second runs 0 to 6 and steps them 64 in
	 * x.
	 */
	int[][] jewelTypes;
	/**
	 * Rest position of a jewel in each cell, set once in initBoard. Settling, swap endings and the
	 * placement of new jewels all compare against these values.
	 */
	Point[][] cellPositions;
	private TimerBar[][] tiles;
	/**
	 * Copy of the loaded level: -1 keeps a cell off the board, and any other value seeds that
	 * tile's stage.
	 */
	private int[][] levelLayout;
	private boolean started = false;

	/**
	 * Drives update. -1 and 2 run no switch case, though 2 still counts time and shows hints. 1
	 * scans the whole board, 3 drops and refills, 4 animates a swap, 5 judges it, 6 swaps back, 7
	 * clears one colour cell at a time, 8 checks for a win and a hint, 9 tallies the end and 10
	 * shows the no-move overlay. The touch handlers set 4 without checking the current value.
	 */
	public int state = -1;
	/**
	 * Never assigned in this class. onTouchMove measures the drag from this point and passes it to
	 * firstSelected.a.
	 */
	public int touchX;
	public int touchY;

	/**
	 * The jewel tapped first. Once a swap completes, the swap helpers point it at the jewel that
	 * now sits in the originally tapped cell.
	 */
	private Jewel firstSelected;
	private Jewel secondSelected;
	/**
	 * 0 and 1 step along the second index, toward the lower and the higher neighbour; 2 and 3 do
	 * the same along the first index. Cases 4 and 6 read it to choose the axis and the sign of the
	 * 16-unit steps.
	 */
	private int swapDirection = 0;
	/**
	 * State 7 adds frame time here. With removeInterval at 0.2, one queued jewel is cleared every
	 * 0.2 seconds, so seven queued entries take about 1.4 seconds.
	 */
	private float elapsed = 0.0F;
	private float removeInterval = 0.2F;
	private boolean levelEnded = false;
	private boolean levelWon = false;
	/**
	 * Counts down from levelTime, and the ratio of the two scales the time bar.
	 */
	private float timeLeft;
	private float levelTime;

	/**
	 * -1 until state 8 finds a move, then 0 for a swap along the second index or 1 for one along
	 * the first. It picks which hint sprite update shows.
	 */
	private int hintDirection = -1;
	/**
	 * Seconds spent in state 2; reset whenever another state runs.
	 */
	private float hintTimer;
	/**
	 * Points earned this level. scoreText lags behind it and climbs by one per update.
	 */
	private int score;
	private org.anddev.andengine.d.f.d timeBar;
	/**
	 * Read once from timeBar.s() at construction; the bar is later scaled through f() from this
	 * value.
	 */
	private float timeBarFullWidth;
	private DigitCounter scoreText;
	private DigitCounter levelText;
	org.anddev.andengine.d.f.d overlay;

	private Backdrop hintHorizontal;
	private Backdrop hintVertical;

	Random random;

	/**
	 * Each findHorizontalRun or findVerticalRun call overwrites these lists, so callers must read
	 * the size before making the next call.
	 */
	private ArrayList horizontalMatches;
	private ArrayList verticalMatches;
	/**
	 * Jewels whose cells were emptied this round. State 3 keeps their positions current while it
	 * bubbles them, so afterwards each entry names an empty cell at the top of its line.
	 */
	private ArrayList toRemove;
	/**
	 * Filled in the same order as toRemove, so index i of one list matches index i of the other.
	 */
	private ArrayList newJewels;
	/**
	 * Board-scan results keyed by cellKey, so a jewel found by several runs is removed only once.
	 */
	private HashMap matchMap;
	/**
	 * Queue for state 7: the colour special first, then each jewel of the target code.
	 */
	private ArrayList pendingClears;
	/**
	 * Old jewels replaced in place by a special. State 3 calls setSelected(false) on them and then
	 * empties the list.
	 */
	private ArrayList removedJewels;

	private org.anddev.andengine.d.a.f bounceIn;
	private org.anddev.andengine.d.a.f bounceOut;

	/**
	 * Builds the fixed parts of the scene but no grids. initBoard has to be called before update,
	 * because the first update calls initLevel, which uses the grids initBoard allocates.
	 */
	public GameBoard(b_2 scene, MayaJewels game) {
		this.scene = scene;
		this.game = game;

		// Four children are added. Later code attaches the background to b(0), tiles to b(1),
		// jewels to b(2), and the HUD, rays and blasts to b(3).
		for (int i = 0; i < 4; i++) {
			scene.b(new org.anddev.andengine.d.a_2());
		}

		scene.b();

		scene.b(0).b(new org.anddev.andengine.d.f.d(
				MayaJewels.screenWidth, MayaJewels.screenHeight,
				game.backgroundRegion, (byte) 0x0));
		scene.b(3).b(
				new org.anddev.andengine.d.f.d(0.0F, 0.0F, game.topRegion));
		org.anddev.andengine.d.f.d timeBackground;
		// The time background goes at 700 on an 800-tall screen and at 680 on any other height.
		if (MayaJewels.screenHeight == 800)
			timeBackground = new org.anddev.andengine.d.f.d(0.0F, 700.0F,
					game.timeBgRegion);
		else
			timeBackground = new org.anddev.andengine.d.f.d(0.0F, 680.0F,
					game.timeBgRegion);
		scene.b(3).b(timeBackground);

		this.timeBar = new org.anddev.andengine.d.f.d(0.0F, 0.0F,
				game.timeBarRegion);
		this.timeBar.a_(21, timeBackground.i() + 6);
		scene.b(3).b(this.timeBar);
		timeBarFullWidth = timeBar.s();

		this.scoreText = new DigitCounter(6, 114, 26, true,
				game.scoreFontRegion, scene);
		this.scoreText.attachDigits();
		this.scoreText.setOffset(322, 4);
		this.levelText = new DigitCounter(3, 57, 26, true,
				game.scoreFontRegion, scene);
		this.levelText.attachDigits();
		this.levelText.setOffset(72, 4);
		SaveMusicButton musicButton = new SaveMusicButton(this, game.musicButtonRegion);
		scene.b(3).b(musicButton);
		scene.a((org.anddev.andengine.d.d.e) musicButton);
		c_2 layer = scene.b(1);
		// bounceIn and bounceOut are built once from children 1 and 2; update and restart replay
		// them through a().
		this.bounceIn = new org.anddev.andengine.d.a.f(1.0F, -2.0F * (float)MayaJewels.screenWidth,
				layer.h(), layer.i(), layer.i(),
				org.anddev.andengine.g.a.a.b.a());

		layer = scene.b(2);
		this.bounceOut = new org.anddev.andengine.d.a.f(1.8F, (float)MayaJewels.screenWidth * 4.0F,
				layer.h(), layer.i(), layer.i(),
				org.anddev.andengine.g.a.a.b.a());

		// The no-move overlay is placed at half the difference between the screen size and its s()
		// and t(). State 10 later calls b(true) on it.
		this.overlay = new RotatingSprite(this, game.noMoveRegion);
		this.overlay.a_(((float)MayaJewels.screenWidth - this.overlay.s()) / 2.0F,
				((float)MayaJewels.screenHeight - this.overlay.t()) / 2.0F);
		this.overlay.b(false);
		scene.b(3).b(this.overlay);

		// Both hints start with b(false); in state 2, update's hint timer gives one of them
		// b(true).
		hintHorizontal = new Backdrop(game.arrowsHorizontalRegion);
		hintVertical = new Backdrop(game.arrowsVerticalRegion);
		hintHorizontal.b(false);
		hintVertical.b(false);

		hintHorizontal.a(50L);
		hintVertical.a(50L);

		scene.b(3).b(hintHorizontal);
		scene.b(3).b(hintVertical);

		random = new Random();

		horizontalMatches = new ArrayList();
		verticalMatches = new ArrayList();
		toRemove = new ArrayList();
		newJewels = new ArrayList();
		matchMap = new HashMap();
		pendingClears = new ArrayList();
		removedJewels = new ArrayList();
	}

	/**
	 * Puts a new jewel with obtainJewel index jewelType into the cell and records jewelType + 1 as
	 * its code. So 8, 9 and 10 give codes 9, 10 and 11, which the run finders ignore because they
	 * accept only 1 to 8. The jewel already in the cell is overwritten here, so the caller must
	 * deal with it first.
	 */
	private void createJewel(int jewelType, int col, int row) {
		this.jewels[col][row] = game.obtainJewel(jewelType);
		this.jewels[col][row].setSelected(true);
		this.jewels[col][row].a(50L);
		this.jewels[col][row].a_(this.cellPositions[col][row].x,
				this.cellPositions[col][row].y);
		this.jewels[col][row].setPosition(col, row);
		this.scene.b(2).b(this.jewels[col][row]);

		this.jewelTypes[col][row] = jewelType + 1;
	}

	/**
	 * Starts the colour effect. It queues the special, then every jewel whose code equals the code
	 * at (col, row), including that cell, and hands control to state 7. Example: six jewels of the
	 * target code plus the special make seven entries, each worth 20 in state 7 and 15 in
	 * removeJewelAt, so the total is 1000 + 7 × 35 = 1245 points.
	 */
	private void clearColorOf(int col, int row, Jewel excludeJewel) {
		this.pendingClears.add(excludeJewel);

		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 7; j++) {
				if (this.jewelTypes[i][j] == this.jewelTypes[col][row]) {
					this.pendingClears.add(this.jewels[i][j]);
				}
			}
		}
		// The display gets the 1000 at once, so the counter jumps instead of counting up one point
		// per update.
		this.score += 1000;
		this.scoreText.setValue(this.scoreText.getValue() + 1000);
		this.firstSelected = null;
		this.secondSelected = null;
		this.state = 7;
	}

	/**
	 * Sets state -1, so update runs no case and state stays -1 until other code sets it.
	 * CascadeTask is handed the jewel through runOnUpdateThread; sound 2 plays only when effects
	 * are enabled.
	 */
	private void activateSpecial(Jewel jewel) {
		this.state = -1;
		this.game.runOnUpdateThread(new CascadeTask(this, jewel));

		if (game.effectEnabled)
			game.playSound(2);
		this.firstSelected = null;
		this.secondSelected = null;
	}

	/**
	 * Attaches a pooled ray along first index row. It starts at cell [row][0], and f receives 448,
	 * which is seven cells of 64, the span of the second index. (64 - t()) / 2 splits what is left
	 * of a 64-unit cell evenly on both sides.
	 */
	static void showHorizontalRay(GameBoard board, int row) {
		Selection ray = board.game.obtainHorizontalRay();
		ray.f(448.0F);
		ray.a_(board.cellPositions[row][0].x,
				board.cellPositions[row][0].y + (64.0F - ray.t()) / 2.0F);
		board.scene.b(3).b(ray);
		ray.setSelected(true);
		ray.a(100L, new GameSceneListener(board, ray));
	}

	/**
	 * Posts the detach through runOnUpdateThread, so it runs as its own task on the update thread
	 * rather than inside the calling callback.
	 */
	static void detachHorizontalRay(GameBoard board, Selection ray) {
		board.game.runOnUpdateThread(new SceneRunnable(board, ray));
	}

	/**
	 * Joins the two numbers as text, so (3, 5) gives "35". Callers pass a first index of 0 to 8
	 * and a second of 0 to 6, each a single digit, so every cell gets a distinct two-character
	 * key.
	 */
	private static String cellKey(int row, int col) {
		return String.valueOf(row) + col;
	}

	/**
	 * The counterpart of showHorizontalRay across the other index. It starts at cell [0][col], and
	 * g receives 576, which is nine cells of 64.
	 */
	static void showVerticalRay(GameBoard board, int col) {
		Selection ray = board.game.obtainVerticalRay();
		ray.g(576.0F);
		ray.a_(board.cellPositions[0][col].x + (64.0F - ray.f()) / 2.0F,
				board.cellPositions[0][col].y);
		board.scene.b(3).b(ray);
		ray.setSelected(true);
		ray.a(100L, new GameSceneAltListener(board, ray));
	}

	/**
	 * Posts SceneRunnableB for the ray, the same way detachHorizontalRay does.
	 */
	static void detachVerticalRay(GameBoard board, Selection ray) {
		board.game.runOnUpdateThread(new SceneRunnableB(board, ray));
	}

	/**
	 * Fills the board for game.currentLevel; initBoard must already have allocated the grids.
	 * Codes are drawn at random for each cell with no check for ready-made runs: levels up to 50
	 * use 5 codes, levels up to 80 use 6, and later ones use 7. The refill and reshuffle code use
	 * the same tiers. Time and score are reset too.
	 */
	private void initLevel() {
		int[][] layout = this.game.loadLevel(this.game.currentLevel);
		for (int col = 0; col < this.levelLayout.length; col++) {
			for (int row = 0; row < this.levelLayout[col].length; row++) {
				this.levelLayout[col][row] = layout[col][row];
				// -1 marks a cell that is not part of the board
				if (this.levelLayout[col][row] != -1) {
					this.tiles[col][row].b(true);
					this.tiles[col][row].setStage(this.levelLayout[col][row]);
					if (game.currentLevel <= 50)
						this.jewelTypes[col][row] = (1 + this.random.nextInt(5));
					else if (game.currentLevel <= 80)
						this.jewelTypes[col][row] = (1 + this.random.nextInt(6));
					else {
						this.jewelTypes[col][row] = (1 + this.random.nextInt(7));
					}
					this.jewels[col][row] = game.obtainJewel(this.jewelTypes[col][row] - 1);
					this.jewels[col][row].a_(this.cellPositions[col][row].x,
							this.cellPositions[col][row].y);
					this.jewels[col][row].setSelected(true);
					this.jewels[col][row].setPosition(col, row);
					this.scene.b(2).b(this.jewels[col][row]);
				} else {
					this.tiles[col][row].b(false);
					this.jewelTypes[col][row] = -1;
					this.jewels[col][row] = null;
				}
			}
		}
		this.hintHorizontal.b(false);
		this.hintVertical.b(false);
		this.levelText.setValue(game.currentLevel);
		// Time per tier: 100 s up to level 50, 136 s up to level 80, and 180 s after that.
		// levelTime keeps the starting value for the bar ratio.
		if (game.currentLevel <= 50) {
			this.timeLeft = 100.0F;
			this.levelTime = 100.0F;
		} else if (game.currentLevel <= 80) {
			this.timeLeft = 136.0F;
			this.levelTime = 136.0F;
		} else {
			this.timeLeft = 180.0F;
			this.levelTime = 180.0F;
		}
		this.timeBar.f(this.timeBarFullWidth * (this.timeLeft / this.levelTime));
		this.score = 0;
		this.scoreText.setValue(0);
	}

	/**
	 * Collects the run of equal codes through (col, row) along the second index. Setting i to 0 or
	 * 7 ends the loop after the next step, so the scan stops at the first different code,
	 * including -1 and 0. The cell itself is added last: codes [2,3,3,3,5] checked at index 2 give
	 * indices 1, 3 and 2, a size of 3. Codes 0, -1 and 9 to 11 leave the list empty.
	 */
	private void findHorizontalRun(int col, int row) {
		this.horizontalMatches.clear();
		if (this.jewelTypes[col][row] > 0 && this.jewelTypes[col][row] <= 8) {
			for (int i = row - 1; i >= 0; i--) {
				if (this.jewelTypes[col][row] == this.jewelTypes[col][i]) {
					this.horizontalMatches.add(this.jewels[col][i]);
				} else {
					i = 0;
				}
			}
			for (int i = row + 1; i < 7; i++) {
				if (this.jewelTypes[col][row] == this.jewelTypes[col][i]) {
					this.horizontalMatches.add(this.jewels[col][i]);
				} else {
					i = 7;
				}
			}
			this.horizontalMatches.add(this.jewels[col][row]);
		}
	}

	/**
	 * Posts ResetJewelRunnable for the effect on the update thread.
	 */
	static void detachEffect(GameBoard board, Selection effect) {
		board.game.runOnUpdateThread(new ResetJewelRunnable(board, effect));
	}

	/**
	 * Finishes swap direction 0, where secondSelected is one step lower on the second index. Each
	 * jewel gets the x of the other's cell, computed from the old positions. Then the references
	 * trade places, so firstSelected names the jewel now in the tapped cell. The second
	 * setPosition is derived from the first one, which has already been updated, so these calls
	 * must stay in this order.
	 */
	private void swapLeft() {
		this.firstSelected.a_(this.cellPositions[this.secondSelected
				.getColumn()][this.secondSelected.getRow()].x, this.firstSelected.i());
		this.secondSelected.a_(this.cellPositions[this.firstSelected
				.getColumn()][this.firstSelected.getRow()].x, this.secondSelected.i());
		Jewel tmpJewel = this.firstSelected;
		this.firstSelected = this.secondSelected;
		this.firstSelected.setPosition(tmpJewel.getColumn(), tmpJewel
				.getRow());
		// Example: with first at [4][3] and second at [4][2], firstSelected ends as the former
		// second jewel at [4][3], and secondSelected as the former first jewel at [4][2].
		this.secondSelected = tmpJewel;
		this.secondSelected.setPosition(this.firstSelected.getColumn(),
				this.firstSelected.getRow() - 1);
		this.jewels[this.firstSelected.getColumn()][this.firstSelected.getRow()] = this.firstSelected;
		this.jewels[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = this.secondSelected;
		int type = this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()];
		this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()] = this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()];
		this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = type;
	}

	/**
	 * The same scan along the first index, 0 to 8; setting i to 0 or 9 ends the loop.
	 */
	private void findVerticalRun(int col, int row) {
		this.verticalMatches.clear();
		if (this.jewelTypes[col][row] > 0 && this.jewelTypes[col][row] <= 8) {
			for (int i = col - 1; i >= 0; i--) {
				if (this.jewelTypes[col][row] == this.jewelTypes[i][row]) {
					this.verticalMatches.add(this.jewels[i][row]);
				} else {
					i = 0;
				}
			}
			for (int i = col + 1; i < 9; i++) {
				if (this.jewelTypes[col][row] == this.jewelTypes[i][row]) {
					this.verticalMatches.add(this.jewels[i][row]);
				} else {
					i = 9;
				}
			}
			this.verticalMatches.add(this.jewels[col][row]);
		}
	}

	/**
	 * Replaces every jewel whose code is above 0, specials included, with a new random normal
	 * jewel from the level's range, after calling l() on child 2 and a_(0, 0). Cells at -1 or 0
	 * are left alone. LevelSceneCallback is scheduled with 0.9F through scene.a.
	 */
	static void reshuffle(GameBoard board) {
		c_2 layer = board.scene.b(2);
		layer.l();
		layer.a_(0.0F, 0.0F);
		for (int col = 0; col < 9; col++) {
			for (int row = 0; row < 7; row++) {
				if (board.jewelTypes[col][row] > 0) {
					board.jewels[col][row].k();
					board.jewels[col][row].setSelected(false);
					if (board.game.currentLevel <= 50)
						board.jewelTypes[col][row] = (1 + board.random.nextInt(5));
					else if (board.game.currentLevel <= 80)
						board.jewelTypes[col][row] = (1 + board.random.nextInt(6));
					else {
						board.jewelTypes[col][row] = (1 + board.random.nextInt(7));
					}
					board.jewels[col][row] = board.game.obtainJewel(board.jewelTypes[col][row] - 1);
					board.jewels[col][row].a_(board.cellPositions[col][row].x,
							board.cellPositions[col][row].y);
					board.jewels[col][row].setSelected(true);
					board.jewels[col][row].setPosition(col, row);
					board.scene.b(2).b(board.jewels[col][row]);
				}
			}
		}
		org.anddev.andengine.d.a.f slideIn = new org.anddev.andengine.d.a.f(0.8F, MayaJewels.screenWidth,
				layer.h(), layer.i(), layer.i(),
				org.anddev.andengine.g.a.a.b.a());
		board.scene.b(2).a(slideIn.a());
		board.scene.a(new org.anddev.andengine.c.b.c.b(0.9F, new LevelSceneCallback(board)));
	}

	/**
	 * Mirror of swapLeft for direction 1: the moved jewel ends one step higher on the second
	 * index.
	 */
	private void swapRight() {
		this.firstSelected.a_(this.cellPositions[this.secondSelected
				.getColumn()][this.secondSelected.getRow()].x, this.firstSelected.i());
		this.secondSelected.a_(this.cellPositions[this.firstSelected
				.getColumn()][this.firstSelected.getRow()].x, this.secondSelected.i());
		Jewel tmpJewel = this.firstSelected;
		this.firstSelected = this.secondSelected;
		this.firstSelected.setPosition(tmpJewel.getColumn(), tmpJewel
				.getRow());
		this.secondSelected = tmpJewel;
		this.secondSelected.setPosition(this.firstSelected.getColumn(),
				1 + this.firstSelected.getRow());
		this.jewels[this.firstSelected.getColumn()][this.firstSelected.getRow()] = this.firstSelected;
		this.jewels[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = this.secondSelected;
		int type = this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()];
		this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()] = this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()];
		this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = type;
	}

	/**
	 * Empties one cell for the ray and colour effects. Indices outside 0..8 and 0..6, and cells
	 * with a code of 0 or less, are ignored, so a cell queued twice or already emptied is skipped.
	 * The emptied jewel goes to toRemove for state 3 to refill, the tile gets retreat(), a blast
	 * is attached, and 15 points are added.
	 */
	final void removeJewelAt(int col, int row) {
		if (col >= 0 && col < 9 && row >= 0 && row < 7
				&& this.jewelTypes[col][row] > 0) {
			this.jewels[col][row].k();
			this.toRemove.add(this.jewels[col][row]);
			this.jewelTypes[col][row] = 0;
			this.tiles[col][row].retreat();
			Selection blast = this.game.obtainBombRay();
			blast.a_(this.cellPositions[col][row].x + (60.0F - blast.s()) / 2.0F,
					this.cellPositions[col][row].y + (60.0F - blast.t()) / 2.0F);
			this.scene.b(3).b(blast);
			blast.setSelected(true);
			blast.a(40L, new SceneListener(this, blast));
			score += 15;
		}
	}

	static void slideOutJewels(GameBoard board) {
		c_2 layer = board.scene.b(2);
		layer.a(new org.anddev.andengine.d.a.f(0.8F, layer.h(), layer.h(),
				layer.i(), MayaJewels.screenHeight, new SceneLoadCallback(board),
				org.anddev.andengine.g.a.a.b.a()));
	}

	/**
	 * Direction 2 version: the other coordinate is taken over, and the moved jewel ends one step
	 * lower on the first index.
	 */
	private void swapUp() {
		this.firstSelected.a_(this.firstSelected.h(),
				this.cellPositions[this.secondSelected.getColumn()][this.secondSelected
						.getRow()].y);
		this.secondSelected.a_(this.secondSelected.h(),
				this.cellPositions[this.firstSelected.getColumn()][this.firstSelected
						.getRow()].y);
		Jewel tmpJewel = this.firstSelected;
		this.firstSelected = this.secondSelected;
		this.firstSelected.setPosition(tmpJewel.getColumn(), tmpJewel
				.getRow());
		this.secondSelected = tmpJewel;
		this.secondSelected.setPosition(-1 + this.firstSelected.getColumn(),
				this.firstSelected.getRow());
		this.jewels[this.firstSelected.getColumn()][this.firstSelected.getRow()] = this.firstSelected;
		this.jewels[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = this.secondSelected;
		int type = this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()];
		this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()] = this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()];
		this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = type;
	}

	/**
	 * Direction 3 version: the moved jewel ends one step higher on the first index.
	 */
	private void swapDown() {
		this.firstSelected.a_(this.firstSelected.h(),
				this.cellPositions[this.secondSelected.getColumn()][this.secondSelected
						.getRow()].y);
		this.secondSelected.a_(this.secondSelected.h(),
				this.cellPositions[this.firstSelected.getColumn()][this.firstSelected
						.getRow()].y);
		Jewel tmpJewel = this.firstSelected;
		this.firstSelected = this.secondSelected;
		this.firstSelected.setPosition(tmpJewel.getColumn(), tmpJewel
				.getRow());
		this.secondSelected = tmpJewel;
		this.secondSelected.setPosition(1 + this.firstSelected.getColumn(),
				this.firstSelected.getRow());
		this.jewels[this.firstSelected.getColumn()][this.firstSelected.getRow()] = this.firstSelected;
		this.jewels[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = this.secondSelected;
		int type = this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()];
		this.jewelTypes[this.firstSelected.getColumn()][this.firstSelected
				.getRow()] = this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()];
		this.jewelTypes[this.secondSelected.getColumn()][this.secondSelected
				.getRow()] = type;
	}

	/**
	 * Allocates the 9 by 7 grids and places one tile per cell, 64 units apart. boardOffsetX
	 * centres the 448 units of seven cells; on a 480-wide screen it is (480 - 448) / 2 = 16.
	 */
	public final void initBoard() {
		this.levelLayout = new int[9][7];
		this.tiles = new TimerBar[9][7];
		this.cellPositions = new Point[9][7];

		GameBoard.boardOffsetX = (MayaJewels.screenWidth - 448) / 2;
		if (MayaJewels.screenHeight == 800)
			GameBoard.boardOffsetY = 90;

		for (int col = 0; col < this.levelLayout.length; col++) {
			for (int row = 0; row < this.levelLayout[col].length; row++) {
				this.levelLayout[col][row] = 0;
				this.tiles[col][row] = new TimerBar(game.blockRegion.p());
				this.tiles[col][row]
						.a_(boardOffsetX + 64 * row, boardOffsetY + 64 * col);
				scene.b(1).b(this.tiles[col][row]);
				this.cellPositions[col][row] = new Point();
				// Each rest position is the tile's h() and i() plus 2.
				this.cellPositions[col][row].x = (int) (2.0F + this.tiles[col][row]
						.h());
				this.cellPositions[col][row].y = (int) (2.0F + this.tiles[col][row]
						.i());
			}
		}

		// Allocated with zero codes and null entries; initLevel fills them on the first update.
		this.jewelTypes = new int[9][7];
		this.jewels = new Jewel[9][7];
	}

	/**
	 * Called every frame with the seconds since the last frame. The first call only builds the
	 * level and starts the intro. Each later call runs one state step, then the countdown, the
	 * score counter and the hint timer, in that order.
	 */
	public final void update(float secondsElapsed) {
		if (!started) {
			started = true;
			initLevel();

			// The intro replays bounceIn and bounceOut and schedules ProgressCallbackB with 2.0F.
			// state stays -1 here, so no case runs until other code changes it.
			scene.b(1).a(this.bounceIn.a());
			scene.b(2).a(this.bounceOut.a());
			scene.a(new org.anddev.andengine.c.b.c.b(2.0F, new ProgressCallbackB(this)));
			game.hideLoadingImage();
		} else {
			stateSwitch: switch (state) {
			// Board-wide scan after a fall, catching chain matches that no swap made.
			case 1: {
				this.toRemove.clear();
				this.matchMap.clear();

				// Here row holds the first index and col the second, the reverse of the names used
				// elsewhere.
				for (int row = 0; row < 9; row++) {
					for (int col = 0; col < 7; col++) {
						this.findHorizontalRun(row, col);
						this.findVerticalRun(row, col);
						// Each cell of a run is visited, so the same run is found several times;
						// the map keeps one entry per cell.
						if (this.horizontalMatches.size() >= 3) {
							for (int i = 0; i < this.horizontalMatches.size(); i++) {
								Jewel matched = (Jewel) this.horizontalMatches.get(i);
								this.matchMap.put(cellKey(matched.getColumn(), matched.getRow()), matched);
							}
						}
						if (this.verticalMatches.size() >= 3) {
							for (int i = 0; i < this.verticalMatches.size(); i++) {
								Jewel matched = (Jewel) this.verticalMatches.get(i);
								this.matchMap.put(cellKey(matched.getColumn(), matched.getRow()), matched);
							}
						}
						// A cell in runs of 3 or more on both axes becomes code 11, a vertical run
						// of 4 or more makes it code 10, and a horizontal one code 9. Its key is
						// taken out of the map, so the cell stays on the board. Its new code is
						// above 8, so cells scanned later no longer count it: in a four-run at
						// second index 0..3, cell 0 is promoted and cells 1..3 then find a run of
						// three and are only removed.
						if ((this.horizontalMatches.size() >= 3) && (this.verticalMatches.size() >= 3)) {
							this.matchMap.remove(cellKey(this.jewels[row][col].getColumn(), this.jewels[row][col].getRow()));
							this.jewels[row][col].k();
							this.removedJewels.add(this.jewels[row][col]);
							this.createJewel(10, row, col);
						} else if (this.verticalMatches.size() >= 4) {
							this.matchMap.remove(cellKey(this.jewels[row][col].getColumn(), this.jewels[row][col].getRow()));
							this.jewels[row][col].k();
							this.removedJewels.add(this.jewels[row][col]);
							this.createJewel(9, row, col);
						} else if (this.horizontalMatches.size() >= 4) {
							this.matchMap.remove(cellKey(this.jewels[row][col].getColumn(), this.jewels[row][col].getRow()));
							this.jewels[row][col].k();
							this.removedJewels.add(this.jewels[row][col]);
							this.createJewel(8, row, col);
						}
					}
				}
				for (Map.Entry entry : (Set<Map.Entry>) this.matchMap.entrySet()) {
					this.toRemove.add((Jewel) this.matchMap.get(entry.getKey()));
				}
				// No chain match means the board is stable, so state 8 checks for a win or a hint.
				if (this.toRemove.size() == 0) {
					this.state = 8;
					break;
				}
				game.playSound(1);

				// Each matched cell is zeroed, its tile gets retreat(), and a blast is chosen by
				// the jewel's kind. The jewels stay in toRemove for state 3 to move and replace.
				for (int j = 0; j < this.toRemove.size(); j++) {
					Jewel jewel = (Jewel) this.toRemove.get(j);
					int row = jewel.getColumn();
					int col2 = jewel.getRow();
					this.jewelTypes[row][col2] = 0;
					jewel.k();
					this.tiles[row][col2].retreat();
					Selection blast = this.game.obtainBomb(jewel.getKind());
					blast.a_(this.cellPositions[row][col2].x + (60.0F - blast.s()) / 2.0F,
							this.cellPositions[row][col2].y + (60.0F - blast.t()) / 2.0F);

					this.scene.b(3).b(blast);
					blast.setSelected(true);
					blast.a(50L, new JewelRemoveCallback(this, blast));
				}
				// 10 points per cleared jewel, so a run of three adds 30, which the display then
				// counts up one point per update.
				this.score += this.toRemove.size() * 10;
				this.state = 3;
				break;
			}
			// Runs every frame until everything rests. The refill part runs only while toRemove
			// has entries, which is the first frame after a removal.
			case 3: {
				if (this.toRemove.size() > 0) {
					for (int col = 0; col < this.toRemove.size(); col++) {
						Jewel fall = (Jewel) this.toRemove.get(col);
						int row = fall.getColumn();
						int row2 = fall.getRow();

						// bubble the emptied cell up to the top, skipping cells outside the board
						int nextRow;
						// Swaps each emptied cell upward one in-board cell at a time. The jewel
						// above moves down one slot in the arrays, though not yet on screen.
						// Example: with empty cells at 5 and 3 of one line, the first bubble
						// shifts 0..4 to 1..5 and moves the other entry to 4; its own bubble then
						// leaves the two empty cells at 0 and 1.
						for (int row3 = row; row3 > 0; row3 = nextRow) {
							// If no in-board cell is left above, nextRow ends at -1 and the outer
							// loop stops.
							for (nextRow = row3 - 1; (nextRow >= 0)
									&& (this.jewelTypes[nextRow][row2] == -1); nextRow--)
								;
							if (nextRow >= 0) {
								Jewel removedJewel = this.jewels[row3][row2];
								int jewelType = this.jewelTypes[row3][row2];
								this.jewels[row3][row2] = this.jewels[nextRow][row2];
								// Keeping setPosition current lets the next toRemove entry, and
								// the refill below, find its cell through getColumn and getRow.
								this.jewels[row3][row2].setPosition(row3, row2);
								this.jewelTypes[row3][row2] = this.jewelTypes[nextRow][row2];

								this.jewels[nextRow][row2] = removedJewel;
								this.jewels[nextRow][row2].setPosition(nextRow, row2);
								this.jewelTypes[nextRow][row2] = jewelType;
							}
						}
					}

					this.newJewels.clear();
					for (int col = 0; col < this.toRemove.size(); col++) {
						Jewel emptied = (Jewel) this.toRemove.get(col);
						int col2 = emptied.getColumn();
						int row = emptied.getRow();
						if (game.currentLevel <= 50)
							this.jewelTypes[col2][row] = (1 + this.random.nextInt(5));
						else if (game.currentLevel <= 80)
							this.jewelTypes[col2][row] = (1 + this.random.nextInt(6));
						else {
							this.jewelTypes[col2][row] = (1 + this.random.nextInt(7));
						}
						Jewel jewel = game.obtainJewel(this.jewelTypes[col2][row] - 1);
						// Every new jewel starts 64 units above the cell at first index 0 of its
						// line; the stacking pass below spreads them out.
						jewel.a_(this.cellPositions[col2][row].x,
								this.cellPositions[0][row].y - 64);
						jewel.setSelected(true);
						jewel.setPosition(col2, row);
						this.scene.b(2).b(jewel);
						this.newJewels.add(jewel);
					}

					// Entry i2 of newJewels belongs to entry i2 of toRemove, so each new jewel
					// goes into the cell its emptied entry now names.
					for (int i2 = 0; i2 < this.toRemove.size(); i2++) {
						int col = ((Jewel) this.toRemove.get(i2)).getColumn();
						int row = ((Jewel) this.toRemove.get(i2)).getRow();
						this.jewels[col][row] = (Jewel) this.newJewels.get(i2);
					}
					// Removed jewels and those replaced by specials get setSelected(false), now
					// that they are out of the grid.
					for (int j = 0; j < this.toRemove.size(); j++)
						((Jewel) this.toRemove.get(j)).setSelected(false);
					for (int j = 0; j < this.removedJewels.size(); j++)
						((Jewel) this.removedJewels.get(j)).setSelected(false);
					this.removedJewels.clear();

					// stack the new jewels above the board in their columns
					for (int i2 = 0; i2 < 7; i2++) {
						// y is the spawn height. i3 becomes the highest first index in this line
						// whose jewel is still at that height, or -1 if there is none, in which
						// case nothing moves. The code check comes first, so the null entries of
						// -1 cells are never read.
						float y = this.cellPositions[0][i2].y - 64;
						int i3 = 8;
						for (; i3 >= 0; i3--) {
							if ((this.jewelTypes[i3][i2] <= 0)
									|| (this.jewels[i3][i2].i() != y))
								continue;
							break;
						}

						// Cells 0..i3 are stacked upward from the spawn line. With new jewels at 0
						// and 1, i3 is 1, so cell 1 goes 64 above the top cell and cell 0 goes 128
						// above it, and they fall in order.
						for (int row3 = i3; row3 >= 0; row3--)
							if (this.jewelTypes[row3][i2] > 0)
								this.jewels[row3][i2].a_(this.cellPositions[row3][i2].x,
										this.cellPositions[0][i2].y - (i3 - row3 + 1) * 64);
					}
					this.toRemove.clear();
					this.newJewels.clear();
				}

				// Each jewel short of its rest y moves 16 units toward it per frame and is clamped
				// on arrival, so a 128-unit drop takes eight frames. settled stays true only if no
				// jewel is still short after this frame's step.
				boolean settled = true;
				for (int col = 0; col < 9; col++) {
					for (int row = 0; row < 7; row++) {
						if ((this.jewels[col][row] == null)
								|| (this.jewels[col][row].i() >= this.cellPositions[col][row].y))
							continue;
						float y = 16.0F + this.jewels[col][row].i();
						if (y >= this.cellPositions[col][row].y) {
							y = this.cellPositions[col][row].y;
						} else {
							settled = false;
						}
						this.jewels[col][row].a_(this.jewels[col][row].h(), y);
					}
				}
				// When everything rests, state 1 rescans the board for chain matches.
				if (settled) {
					this.game.playSound(9);
					this.state = 1;
				}
				break;
			}
			// The two jewels move 16 units per frame in opposite directions. Cells are 64 apart,
			// so the step ends on the fourth frame, when firstSelected reaches or passes the other
			// cell's coordinate; the swap helper then snaps both jewels into place.
			case 4:
				switch (this.swapDirection) {
				case 0:
					this.firstSelected.a_(this.firstSelected.h() - 16.0F,
							this.firstSelected.i());
					this.secondSelected.a_(this.secondSelected.h() + 16.0F,
							this.secondSelected.i());
					if (this.firstSelected.h() <= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].x) {
						this.swapLeft();
						this.state = 5;
					}
					break;
				case 1:
					this.firstSelected.a_(this.firstSelected.h() + 16.0F,
							this.firstSelected.i());
					this.secondSelected.a_(this.secondSelected.h() - 16.0F,
							this.secondSelected.i());
					if (this.firstSelected.h() >= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].x) {
						this.swapRight();
						this.state = 5;
					}
					break;
				case 2:
					this.firstSelected.a_(this.firstSelected.h(), this.firstSelected.i() - 16.0F);
					this.secondSelected.a_(this.secondSelected.h(), this.secondSelected.i() + 16.0F);
					if (this.firstSelected.i() <= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].y) {
						this.swapUp();
						this.state = 5;
					}
					break;
				case 3:
					this.firstSelected.a_(this.firstSelected.h(), this.firstSelected.i() + 16.0F);
					this.secondSelected.a_(this.secondSelected.h(), this.secondSelected.i() - 16.0F);
					if (this.firstSelected.i() >= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].y) {
						this.swapDown();
						this.state = 5;
					}
				}
				break;
			// Judges a finished swap. Both runs of the first jewel are found before any code is
			// zeroed. The second jewel's runs are found afterwards, so they cannot reuse cells the
			// first jewel already claimed.
			case 5: {
				this.toRemove.clear();
				int col = this.firstSelected.getColumn();
				int row = this.firstSelected.getRow();

				this.findHorizontalRun(this.firstSelected.getColumn(),
						this.firstSelected.getRow());
				this.findVerticalRun(this.firstSelected.getColumn(),
						this.firstSelected.getRow());

				boolean crossing = false;

				if (this.horizontalMatches.size() >= 3) {
					this.toRemove.addAll(this.horizontalMatches);
					for (int j = 0; j < this.horizontalMatches.size(); j++) {
						Jewel matched = (Jewel) this.horizontalMatches.get(j);
						this.jewelTypes[matched.getColumn()][matched.getRow()] = 0;
					}
				}
				if (this.verticalMatches.size() >= 3) {
					// When both runs hold 3 or more, the cell itself is in both lists; dropping it
					// from verticalMatches keeps it from entering toRemove twice.
					if (this.horizontalMatches.size() >= 3) {
						verticalMatches.remove(this.jewels[this.firstSelected
								.getColumn()][this.firstSelected.getRow()]);
						crossing = true;
					}
					this.toRemove.addAll(this.verticalMatches);

					for (int j = 0; j < this.verticalMatches.size(); j++) {
						Jewel matched = (Jewel) this.verticalMatches.get(j);
						this.jewelTypes[matched.getColumn()][matched.getRow()] = 0;
					}
				}
				// The pivot is taken out of toRemove and turned into a special: code 11 for a
				// cross, 10 for a vertical run of 4 or more, 9 for a horizontal one. Its old jewel
				// waits in removedJewels.
				if (crossing) {
					this.toRemove.remove(this.jewels[col][row]);

					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(10, col, row);
				} else if (this.verticalMatches.size() >= 4) {
					this.toRemove.remove(this.jewels[col][row]);
					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(9, col, row);
				} else if (this.horizontalMatches.size() >= 4) {
					this.toRemove.remove(this.jewels[col][row]);
					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(8, col, row);
				}
				// crossing is reset before the same checks run for secondSelected.
				crossing = false;
				col = this.secondSelected.getColumn();
				row = this.secondSelected.getRow();

				this.findHorizontalRun(this.secondSelected.getColumn(),
						this.secondSelected.getRow());
				this.findVerticalRun(this.secondSelected.getColumn(),
						this.secondSelected.getRow());
				if (this.horizontalMatches.size() >= 3) {
					this.toRemove.addAll(this.horizontalMatches);
					for (int j = 0; j < this.horizontalMatches.size(); j++) {
						Jewel matched = (Jewel) this.horizontalMatches.get(j);
						this.jewelTypes[matched.getColumn()][matched.getRow()] = 0;
					}
				}
				if (this.verticalMatches.size() >= 3) {
					if (this.horizontalMatches.size() >= 3) {
						this.verticalMatches.remove(this.jewels[this.secondSelected
								.getColumn()][this.secondSelected.getRow()]);
						crossing = true;
					}
					this.toRemove.addAll(this.verticalMatches);

					for (int j = 0; j < this.verticalMatches.size(); j++) {
						Jewel matched = (Jewel) this.verticalMatches.get(j);
						this.jewelTypes[matched.getColumn()][matched.getRow()] = 0;
					}
				}
				if (crossing) {
					this.toRemove.remove(this.jewels[col][row]);

					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(10, col, row);
				} else if (this.verticalMatches.size() >= 4) {
					this.toRemove.remove(this.jewels[col][row]);
					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(9, col, row);
				} else if (this.horizontalMatches.size() >= 4) {
					this.toRemove.remove(this.jewels[col][row]);
					this.jewels[col][row].k();
					this.removedJewels.add(this.jewels[col][row]);
					this.createJewel(8, col, row);
				}

				// Neither jewel matched. A kind-10 jewel swapped with any other kind clears every
				// jewel with the other jewel's code. Otherwise a kind 8 or 9 jewel fires its
				// effect, and failing both, state 6 swaps back.
				if (this.toRemove.size() == 0) {
					if (this.firstSelected.getKind() == 10
							&& this.secondSelected.getKind() != 10) {
						this.clearColorOf(this.secondSelected.getColumn(),
								this.secondSelected.getRow(),
								this.firstSelected);
						break;
					}
					if (this.secondSelected.getKind() == 10
							&& this.firstSelected.getKind() != 10) {
						this.clearColorOf(this.firstSelected.getColumn(),
								this.firstSelected.getRow(),
								this.secondSelected);
						break;
					}
					if (this.firstSelected.getKind() == 8
							|| this.firstSelected.getKind() == 9) {
						this.activateSpecial(this.firstSelected);
						break;
					}
					if (this.secondSelected.getKind() == 8
							|| this.secondSelected.getKind() == 9) {
						this.activateSpecial(this.secondSelected);
						break;
					}
					this.state = 6;
				} else {
					// Matches were found: the same removal as in state 1 runs, then both
					// selections are cleared and state 3 refills the cells.
					this.game.playSound(1);

					for (int k = 0; k < this.toRemove.size(); k++) {
						Jewel matched = (Jewel) this.toRemove.get(k);
						int col3 = matched.getColumn();
						int row3 = matched.getRow();
						matched.k();
						this.tiles[col3][row3].retreat();
						Selection blast = this.game.obtainBomb(matched.getKind());
						blast.a_(this.cellPositions[col3][row3].x + (60.0F - blast.s())
								/ 2.0F,
								this.cellPositions[col3][row3].y
										+ (60.0F - blast.t()) / 2.0F);
						this.scene.b(3).b(blast);
						blast.setSelected(true);
						blast.a(50L, new JewelSwapCallback(this, blast));
					}
					this.firstSelected = null;
					this.secondSelected = null;
					// Counts only what is left in toRemove, so the pivot turned into a special
					// earns nothing; a four-run scores 30.
					this.score += this.toRemove.size() * 10;
					this.state = 3;
				}
				break;
			}
			// Reverse swap after a move with no match. firstSelected now names the jewel in the
			// tapped cell, so the same steps and helpers put both jewels back in their original
			// cells. State 2 then waits for input.
			case 6:
				switch (this.swapDirection) {
				case 0:
					this.firstSelected.a_(this.firstSelected.h() - 16.0F,
							this.firstSelected.i());
					this.secondSelected.a_(this.secondSelected.h() + 16.0F,
							this.secondSelected.i());
					if (this.firstSelected.h() <= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].x) {
						this.swapLeft();
						this.firstSelected = null;
						this.secondSelected = null;
						this.state = 2;
					}
					break;
				case 1:
					this.firstSelected.a_(this.firstSelected.h() + 16.0F,
							this.firstSelected.i());
					this.secondSelected.a_(this.secondSelected.h() - 16.0F,
							this.secondSelected.i());
					if (this.firstSelected.h() >= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].x) {
						this.swapRight();
						this.firstSelected = null;
						this.secondSelected = null;
						this.state = 2;
					}
					break;
				case 2:
					this.firstSelected.a_(this.firstSelected.h(), this.firstSelected.i() - 16.0F);
					this.secondSelected.a_(this.secondSelected.h(), this.secondSelected.i() + 16.0F);
					if (this.firstSelected.i() <= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].y) {
						this.swapUp();
						this.firstSelected = null;
						this.secondSelected = null;
						this.state = 2;
					}
					break;
				case 3:
					this.firstSelected.a_(this.firstSelected.h(), this.firstSelected.i() + 16.0F);
					this.secondSelected.a_(this.secondSelected.h(), this.secondSelected.i() - 16.0F);
					if (this.firstSelected.i() >= this.cellPositions[this.secondSelected
							.getColumn()][this.secondSelected.getRow()].y) {
						this.swapDown();
						this.firstSelected = null;
						this.secondSelected = null;
						this.state = 2;
					}
				}
				break;
			// Works through pendingClears, one entry per removeInterval. When the queue is empty,
			// state 3 refills the cells that removeJewelAt put in toRemove.
			case 7: {
				if (this.pendingClears.size() == 0) {
					this.state = 3;
					break;
				}

				this.elapsed += secondsElapsed;
				if (this.elapsed >= this.removeInterval) {
					this.score += 20;
					game.playSound(5);
					this.elapsed = 0.0F;
					Jewel jewel = (Jewel) this.pendingClears.remove(0);
					int row = jewel.getColumn();
					int col2 = jewel.getRow();

					Selection ray = this.game.obtainVerticalRay();
					// g receives 180 for a cell whose y is under 148 and y + 32 otherwise, so a
					// cell at y 250 gives 282.
					ray.g(this.cellPositions[row][col2].y < 148 ? 180.0F : (this.cellPositions[row][col2].y + 32));
					ray.a_(this.cellPositions[row][col2].x + (64.0F - ray.f()) / 2.0F,
							this.cellPositions[row][col2].y - ray.t());
					this.scene.b(3).b(ray);
					ray.setSelected(true);
					ray.a(40L, new JewelBombCallback(this, ray));
					// row and col2 hold the first and second index, which is the order
					// removeJewelAt expects.
					this.removeJewelAt(row, col2);
				}
				break;
			}
			// A tile with getStage() above 1 still has to be cleared. The level is won when no board cell
			// has one left.
			case 8: {
				// the level is won once no board tile needs clearing any more
				boolean levelCleared = true;
				// Any in-board tile with a stage above 1 ends the search through the labelled
				// break.
				findUncleared: for (int li = 0; li < 9; li++) {
					for (int i11 = 0; i11 < 7; i11++) {
						if ((this.levelLayout[li][i11] != -1)
								&& (this.tiles[li][i11].getStage() > 1)) {
							levelCleared = false;
							break findUncleared;
						}
					}
				}
				if (levelCleared) {
					this.state = 9;
					this.levelWon = true;
					break;
				}
				// look for a swap that makes a match and remember it as hint
				for (int li = 0; li < 9; li++) {
					// Tries each cell's swap with its neighbour at second index + 1, then, if that
					// made nothing, with the one at first index + 1. The swap is done on
					// jewelTypes only and undone before the next try. Only run sizes are read,
					// never the jewel lists.
					for (int col3 = 0; col3 < 7; col3++) {
						boolean matchFound = false;
						// Codes above 0 include specials. Swapping one can move a normal jewel
						// into a run, though the special's own code never forms one.
						if (this.jewelTypes[li][col3] > 0) {
							if (col3 + 1 < 7 && this.jewelTypes[li][col3 + 1] > 0) {
								int type = this.jewelTypes[li][col3];
								this.jewelTypes[li][col3] = this.jewelTypes[li][col3 + 1];
								this.jewelTypes[li][col3 + 1] = type;
								this.findHorizontalRun(li, col3);
								if (this.horizontalMatches.size() >= 3) {
									matchFound = true;
								}
								if (!matchFound) {
									this.findVerticalRun(li, col3);
									if (this.verticalMatches.size() >= 3)
										matchFound = true;
								}
								if (!matchFound) {
									this.findHorizontalRun(li, col3 + 1);
									if (this.horizontalMatches.size() >= 3)
										matchFound = true;
								}
								if (!matchFound) {
									this.findVerticalRun(li, col3 + 1);
									if (this.verticalMatches.size() >= 3)
										matchFound = true;
								}
								type = this.jewelTypes[li][col3];
								this.jewelTypes[li][col3] = this.jewelTypes[li][col3 + 1];
								this.jewelTypes[li][col3 + 1] = type;
								if (matchFound) {
									this.hintDirection = 0;
									// The hint sits 60 along x and 30 along y from the cell's
									// position, less half of its s() and t().
									this.hintHorizontal.a_(60 + this.cellPositions[li][col3].x - this.hintHorizontal.s() / 2.0F,
											30 + this.cellPositions[li][col3].y - this.hintHorizontal
													.t() / 2.0F);
								}
							}
							if (!matchFound && li + 1 < 9 && this.jewelTypes[(li + 1)][col3] > 0) {
								int type = this.jewelTypes[li][col3];
								this.jewelTypes[li][col3] = this.jewelTypes[li + 1][col3];
								this.jewelTypes[li + 1][col3] = type;
								this.findHorizontalRun(li, col3);
								if (this.horizontalMatches.size() >= 3) {
									matchFound = true;
								}
								if (!matchFound) {
									this.findVerticalRun(li, col3);
									if (this.verticalMatches.size() >= 3)
										matchFound = true;
								}
								if (!matchFound) {
									this.findHorizontalRun(li + 1, col3);
									if (this.horizontalMatches.size() >= 3)
										matchFound = true;
								}
								if (!matchFound) {
									this.findVerticalRun(li + 1, col3);
									if (this.verticalMatches.size() >= 3)
										matchFound = true;
								}
								type = this.jewelTypes[li][col3];
								this.jewelTypes[li][col3] = this.jewelTypes[li + 1][col3];
								this.jewelTypes[li + 1][col3] = type;
								if (matchFound) {
									this.hintDirection = 1;
									this.hintVertical.a_(30 + this.cellPositions[li][col3].x - this.hintVertical.s() / 2.0F,
											60 + this.cellPositions[li][col3].y - this.hintVertical
													.t() / 2.0F);
								}
							}
						}
						// The first move found leaves the switch with state 2, so each search
						// stores one hint.
						if (matchFound) {
							this.state = 2;
							break stateSwitch;
						}
					}
				}
				// No swap makes a match, so state 10 shows the no-move overlay.
				this.state = 10;
				break;
			}
			// Runs once per attempt because of levelEnded; restart clears the flag.
			case 9:
				if (!this.levelEnded) {
					this.levelEnded = true;
					game.scoreCounter.setValue(this.score);
					// The cast applies to timeLeft before the multiplication, so 37.8 s left gives
					// 37 × 1000 = 37000. In this class a loss comes only from the countdown, which
					// leaves timeLeft at 0, so a loss earns no bonus.
					game.timeBonusCounter.setValue((int) this.timeLeft * 1000);
					game.totalCounter.setValue(game.scoreCounter.getValue() + game.timeBonusCounter.getValue());
					// Progress is kept in the private "data" preferences. "toplevel" is the
					// highest unlocked level, 1 if unset, and "topScore" plus the level number
					// holds that level's best total.
					SharedPreferences sharedPreferences = game.getSharedPreferences("data", Context.MODE_PRIVATE);
					int topLevel = sharedPreferences.getInt("toplevel", 1);
					int topScore = sharedPreferences.getInt("topScore" + game.currentLevel, 0);
					if (this.levelWon) {
						game.playSound(6);
						game.continueButton.b(true);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						// The unlocked level only rises; winning an earlier level again leaves it
						// unchanged.
						if (topLevel <= game.currentLevel) {
							editor.putInt("toplevel", game.currentLevel + 1);
						}
						if (topScore < game.totalCounter.getValue()) {
							editor.putInt("topScore" + game.currentLevel, game.totalCounter.getValue());
							game.bestCounter.setValue(game.totalCounter.getValue());
						} else {
							game.bestCounter.setValue(topScore);
						}
						// All three keys go into one edit, which commit writes synchronously.
						editor.putInt("currScore" + game.currentLevel, game.totalCounter.getValue());
						editor.commit();
						game.starSprite.b(true);
						// Star index from the total: 60000 or more gives 3, 40000 gives 2, 20000
						// gives 1, and anything lower gives 0. For example, 4500 points plus a
						// 37000 bonus makes 41500, which gives 2.
						if (game.totalCounter.getValue() >= 60000) {
							game.starSprite.d(3);
						} else if (game.totalCounter.getValue() >= 40000) {
							game.starSprite.d(2);
						} else if (game.totalCounter.getValue() >= 20000) {
							game.starSprite.d(1);
						} else {
							game.starSprite.d(0);
						}
					} else {
						game.starSprite.b(false);
						game.bestCounter.setValue(topScore);
						game.playSound(7);
						game.continueButton.b(false);
					}
					game.resultScene.l();
					game.resultScene.a(game.resultSlideIn.a());
					this.scene.a((b_2) game.resultScene);
				}
				break;
			case 10:
				// Always true inside case 10; setting -1 first makes the overlay start only once.
				if (this.state != -1) {
					this.state = -1;
					game.playSound(8);
					this.overlay.l();
					if (this.firstSelected != null) {
						this.firstSelected.c(0);
						this.firstSelected = null;
					}
					this.overlay.a(new org.anddev.andengine.d.a.e(
							new org.anddev.andengine.d.a.h(2.0F), new SceneCallbackListener(this)));
					this.overlay.b(true);
				}
				break;
			default:
				break;
			}
			// The clock runs only in states 1, 2, 4, 5, 6 and 8, so falls (3), colour clears (7),
			// the tally and the overlay cost no time. Reaching 0 ends the level as lost, even in
			// the middle of a swap.
			if (this.state == 2 || this.state == 1 || this.state == 5
					|| this.state == 8 || this.state == 4 || this.state == 6) {
				this.timeLeft -= secondsElapsed;
				if (this.timeLeft <= 0.0F) {
					this.timeLeft = 0.0F;
					this.state = 9;
				}
				// The bar is scaled by the fraction left: 25 of 100 seconds gives a quarter of
				// timeBarFullWidth.
				this.timeBar.f(this.timeBarFullWidth * (this.timeLeft / this.levelTime));
			}

			// One point per update, so a gain of 30 shows over 30 updates.
			if (this.scoreText.getValue() < this.score) {
				this.scoreText.setValue(1 + this.scoreText.getValue());
			}

			// In state 2 a hint appears after 3.8 s. hintTimer restarts at 0 each time, so the
			// sprites are refreshed every 3.8 s.
			if (this.state == 2) {
				this.hintTimer += secondsElapsed;
				if (this.hintTimer > 3.8F) {
					this.hintTimer = 0.0F;
					if (this.hintDirection == -1) {
						this.hintHorizontal.b(false);
						this.hintVertical.b(false);
					} else if (this.hintDirection == 0) {
						this.hintHorizontal.b(true);
						this.hintVertical.b(false);
					} else {
						this.hintHorizontal.b(false);
						this.hintVertical.b(true);
					}
				}
			} else {
				// Any other state restarts the wait and hides the hints.
				this.hintTimer = 0.0F;
				if (this.hintDirection != -1) {
					this.hintHorizontal.b(false);
					this.hintVertical.b(false);
				}
			}
		}
	}

	/**
	 * Turns a drag on the selected jewel into a swap. It acts only when firstSelected.a accepts
	 * the recorded touch point and the finger has moved more than 10 units on one axis; the larger
	 * axis picks the neighbour. Example: touch at (100, 200) now at (85, 204) gives dx 15 against
	 * dy 4 with x falling, so the jewel at row - 1 is taken with direction 0.
	 */
	public final void onTouchMove(float x, float y) {
		if ((this.firstSelected != null)
				&& (this.firstSelected.a((float) this.touchX, (float) this.touchY))) {
			int dx = (int) Math.abs(x - this.touchX);
			int dy = (int) Math.abs(y - this.touchY);
			if ((dx > 10) || (dy > 10)) {
				int col = this.firstSelected.getColumn();
				int row = this.firstSelected.getRow();
				if (dx > dy) {
					if (x < this.touchX) {
						// The grid edge blocks the swap, and so does a neighbour whose code is 0
						// or -1.
						if ((row > 0) && (this.jewelTypes[col][row - 1] > 0)) {
							this.secondSelected = this.jewels[col][row - 1];

							// Kinds 8, 9 and 10 skip c(0), just as they skip a(200L) when first
							// selected.
							if ((this.firstSelected.getKind() != 10)
									&& (this.firstSelected.getKind() != 8)
									&& (this.firstSelected.getKind() != 9))
								this.firstSelected.c(0);
							this.swapDirection = 0;
							this.state = 4;

							game.playSound(0);
						}
					} else if ((row < 6) && (this.jewelTypes[col][(row + 1)] > 0)) {
						this.secondSelected = this.jewels[col][(row + 1)];

						if ((this.firstSelected.getKind() != 10)
								&& (this.firstSelected.getKind() != 8)
								&& (this.firstSelected.getKind() != 9))
							this.firstSelected.c(0);
						this.swapDirection = 1;
						this.state = 4;

						game.playSound(0);
					}
				} else if (y < this.touchY) {
					if ((col > 0) && (this.jewelTypes[(col - 1)][row] > 0)) {
						this.secondSelected = this.jewels[(col - 1)][row];

						if ((this.firstSelected.getKind() != 10)
								&& (this.firstSelected.getKind() != 8)
								&& (this.firstSelected.getKind() != 9))
							this.firstSelected.c(0);
						this.swapDirection = 2;
						this.state = 4;

						game.playSound(0);
					}
				} else if ((col < 8) && (this.jewelTypes[(col + 1)][row] > 0)) {
					this.secondSelected = this.jewels[(col + 1)][row];

					if ((this.firstSelected.getKind() != 10)
							&& (this.firstSelected.getKind() != 8)
							&& (this.firstSelected.getKind() != 9)) {
						this.firstSelected.c(0);
					}
					this.swapDirection = 3;
					this.state = 4;

					game.playSound(0);
				}
			}
		}
	}

	/**
	 * Tap handler with no bounds check, so callers must pass 0..8 and 0..6. A first tap selects a
	 * jewel, and kinds 8 and 9 fire at once. A second tap on a neighbour starts a swap; any other
	 * tap, including one on the same jewel, makes the tapped jewel the new selection.
	 */
	public final void onTouchDown(int col, int row) {
		if (this.jewelTypes[col][row] > 0) {
			if (this.firstSelected == null) {
				this.firstSelected = this.jewels[col][row];
				if ((this.firstSelected.getKind() != 10)
						&& (this.firstSelected.getKind() != 8)
						&& (this.firstSelected.getKind() != 9)) {
					this.firstSelected.a(200L);
				}

				if ((this.firstSelected.getKind() == 8)
						|| (this.firstSelected.getKind() == 9)) {
					this.activateSpecial(this.firstSelected);
				}
			} else {
				this.secondSelected = this.jewels[col][row];

				int fsCol = this.firstSelected.getColumn();
				int fsRow = this.firstSelected.getRow();

				int ssCol = this.secondSelected.getColumn();
				int ssRow = this.secondSelected.getRow();

				if ((this.firstSelected.getKind() != 10)
						&& (this.firstSelected.getKind() != 8)
						&& (this.firstSelected.getKind() != 9)) {
					this.firstSelected.c(0);
				}
				// Neighbour along the second index: direction 0 when the other jewel has the lower
				// index, 1 when it has the higher. Example: first at [2][4], tap at [2][3] gives
				// 0.
				if ((fsCol == ssCol)
						&& ((fsRow == ssRow + 1) || (fsRow == ssRow - 1))) {
					if (fsRow == ssRow + 1)
						this.swapDirection = 0;
					else {
						this.swapDirection = 1;
					}
					game.playSound(0);
					this.state = 4;
				} else if ((fsRow == ssRow)
						&& ((fsCol == ssCol + 1) || (fsCol == ssCol - 1))) {
					// The same along the first index: 2 for the lower neighbour, 3 for the higher.
					if (fsCol == ssCol + 1)
						this.swapDirection = 2;
					else {
						this.swapDirection = 3;
					}
					game.playSound(0);
					this.state = 4;
				} else {
					this.firstSelected = this.jewels[col][row];
					if ((this.firstSelected.getKind() != 10)
							&& (this.firstSelected.getKind() != 8)
							&& (this.firstSelected.getKind() != 9)) {
						this.firstSelected.a(200L);
					}
					this.secondSelected = null;
				}
			}
		}
	}

	/**
	 * Resets the board to replay game.currentLevel. Every jewel whose cell is not at -1 gets k()
	 * and setSelected(false), then all codes become -1, so initLevel starts from a blank grid. The
	 * intro animations and ProgressCallback start as they do on the first update.
	 */
	public final void restart() {
		this.state = -1;
		this.swapDirection = 0;

		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 7; j++) {
				this.levelLayout[i][j] = 0;
				// setStage(1) resets the tile's value before initLevel sets it again from the layout.
				this.tiles[i][j].setStage(1);
				// Cells at -1 have a null jewel, so they are skipped.
				if (this.jewelTypes[i][j] != -1) {
					this.jewels[i][j].k();
					this.jewels[i][j].setSelected(false);
				}
				this.jewelTypes[i][j] = -1;
			}
		}
		if (this.firstSelected != null) {
			this.firstSelected.c(0);
			this.firstSelected = null;
		}
		this.secondSelected = null;

		// Clearing both flags lets case 9 run its tally again for the new attempt.
		this.levelEnded = false;
		this.levelWon = false;

		this.initLevel();
		this.scene.b(1).a(bounceIn.a());
		this.scene.b(2).a(bounceOut.a());

		this.scene
				.a(new org.anddev.andengine.c.b.c.b(2.0F, new ProgressCallback(this)));

		this.scene.d();
	}
}
