/*
 * Runs the puzzle screen: a 5x5 board of path pieces above six piles of spare pieces, drawn on the
 * holder's surface and driven by touch or the directional keys. Input picks a pile with
 * clickPathTile, and clickTile then plays a short animation in motionA before telling the game
 * engine to place or return the piece. drawView draws one frame from engine state; when the engine
 * reports the board cleared, procCleared pauses, records the result in the game settings and
 * either starts the next shuffled round or sets main.viewState back to the view that opened this
 * one. initBitmap must run before any drawing, because it calls initPos and fills the bitmap
 * fields that every draw and hit test reads.
 */
package com.game.good.thepath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

public class ViewPanel {

	ViewMain main;

	/**
	 * Invisible hit and cursor targets for each board cell, indexed [x][y]. drawPanel moves them
	 * onto the drawn cells each frame, and touchEvent, keyEvent and the motion code read those
	 * positions back.
	 */
	DrawBitmap[][] bmpPanel = new DrawBitmap[5][5];
	/**
	 * One hit and cursor target per pile, kept on that pile's top piece, or on its base slot when
	 * the pile is empty.
	 */
	DrawBitmap[] bmpPathTile = new DrawBitmap[6];
	DrawBitmap[] bmpPath1 = new DrawBitmap[6];
	DrawBitmap[] bmpPath2 = new DrawBitmap[6];
	DrawBitmap bmpTile1, bmpTile2, bmpTile3;
	DrawBitmap bmpPerfect;
	DrawBitmap bmpBtnBack;
	DrawBitmap bmpStar3, bmpStar4;

	/**
	 * View constant given to init. It picks shuffle or numbered mode, and touchEvent or keyEvent
	 * return it when the back button is pressed.
	 */
	int returnViewState;
	int posPanelStartX, posPanelStartY;
	int posPathTileX, posPathTileY;
	int posPathTileMarginX, posPathTileMarginY;
	int posBackX, posBackY;
	int posPerfectX, posPerfectY;
	int posPerfectX2, posPerfectY2;
	int posStarX, posStarY, posStarMargin;

	/**
	 * Index of the pile whose piece is waiting to be placed, or -1 for none.
	 */
	int selectedIndex;
	int stage;
	int no;

	/**
	 * Cursor position in each of the three regions, kept separately so that moving up or down
	 * between regions returns to where the cursor last was in that region.
	 */
	int selectPosXIndex;
	int selectPosYIndex;
	int selectPathTileIndex;
	int selectIndex;

	DrawBitmap selectObject;
	DrawBitmap[] selectButtonArray;

	/**
	 * Animation state for one click. movePile1 is the pile a placed piece flies from, and
	 * movePile2 is the pile a displaced board piece flies back to; -1 means no such piece. The
	 * ratios run from 0 to 1 as each piece travels.
	 */
	class Motion {
		boolean on;
		int movePile1;
		int movePile2;
		int movePanelX;
		int movePanelY;
		double ratio1;
		double ratio2;
	}

	/**
	 * Region the cursor is in: 0 is the board, 1 is the piles, and any other value is the button
	 * row.
	 */
	int selectType;
	/**
	 * Rounds cleared so far in the five-round shuffle run on stage 3, counted from 1 so that it
	 * also sets how many stars drawPerfect fills.
	 */
	int clearedCount;

	static final int CLEARED_COUNT = 5;
	static final int MESSAGE_TIME = 1500;
	static final int MOTION_A_TIME = 100;

	public ViewPanel(ViewMain main) {
		this.main = main;
	}

	/**
	 * Base layout coordinates for each screen size class. drawPanel multiplies the board start by
	 * main.getRatio() itself, while the other values are passed straight to main.drawBitmap or
	 * main.setPosition.
	 */
	public void initPos() {
		
		if (main.size() == BasicCanvas.SIZE_XXXLARGE) {
			posPanelStartX = 220;
			posPanelStartY = 103;
			posPathTileX = 29;
			posPathTileY = 1390;
			posPathTileMarginX = 262;
			posPathTileMarginY = 41;
			posBackX = 404;
			posBackY = 1860;
			posPerfectX = 361;
			posPerfectY = 1472;
			posPerfectX2 = 361;
			posPerfectY2 = 1417;
			posStarX = 536;
			posStarY = 1630;
			posStarMargin = 110;
		} else if (main.size() == BasicCanvas.SIZE_XXLARGE) {
			posPanelStartX = 162;
			posPanelStartY = 71;
			posPathTileX = 20;
			posPathTileY = 1027;
			posPathTileMarginX = 197;
			posPathTileMarginY = 30;
			posBackX = 302;
			posBackY = 1373;
			posPerfectX = 272;
			posPerfectY = 1097;
			posPerfectX2 = 272;
			posPerfectY2 = 1057;
			posStarX = 401;
			posStarY = 1203;
			posStarMargin = 82;
		} else if (main.size() == BasicCanvas.SIZE_XLARGE) {
			posPanelStartX = 108;
			posPanelStartY = 48;
			posPathTileX = 13;
			posPathTileY = 694;
			posPathTileMarginX = 131;
			posPathTileMarginY = 20;
			posBackX = 201;
			posBackY = 930;
			posPerfectX = 181;
			posPerfectY = 735;
			posPerfectX2 = 181;
			posPerfectY2 = 710;
			posStarX = 267;
			posStarY = 810;
			posStarMargin = 55;
		} else if (main.size() == BasicCanvas.SIZE_LARGE) {
			posPanelStartX = 62;
			posPanelStartY = 24;
			posPathTileX = 9;
			posPathTileY = 411;
			posPathTileMarginX = 78;
			posPathTileMarginY = 9;
			posBackX = 120;
			posBackY = 542;
			posPerfectX = 107;
			posPerfectY = 433;
			posPerfectX2 = 107;
			posPerfectY2 = 412;
			posStarX = 170;
			posStarY = 481;
			posStarMargin = 28;
		} else {
			posPanelStartX = 43;
			posPanelStartY = 5;
			posPathTileX = 4;
			posPathTileY = 249;
			posPathTileMarginX = 53;
			posPathTileMarginY = 4;
			posBackX = 81;
			posBackY = 318;
			posPerfectX = 70;
			posPerfectY = 257;
			posPerfectX2 = 70;
			posPerfectY2 = 247;
			posStarX = 110;
			posStarY = 293;
			posStarMargin = 18;
		}	
	}

	/**
	 * Every board cell and every pile target shares bmpTile1 with bmpSelectTile as its selected
	 * image, so the cursor highlight is tile sized. The button row holds only the back button.
	 */
	public void initBitmap() {
		initPos();

		BitmapManager m = main.getBitmapManager();
		for (int i = 0; i < bmpPath1.length; i++) {
			bmpPath1[i] = new DrawBitmap(m.bmpPath1[i]);
		}
		for (int i = 0; i < bmpPath2.length; i++) {
			bmpPath2[i] = new DrawBitmap(m.bmpPath2[i]);
		}

		bmpTile1 = new DrawBitmap(m.bmpTile1);
		bmpTile2 = new DrawBitmap(m.bmpTile2);
		bmpTile3 = new DrawBitmap(m.bmpTile3);
		bmpPerfect = new DrawBitmap(m.bmpPerfect);
		bmpBtnBack = new DrawBitmap(m.bmpBtnBack, m.bmpSelectBtn2);
		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < 5; i++) {
				bmpPanel[i][j] = new DrawBitmap(m.bmpTile1, m.bmpSelectTile);
			}
		}

		bmpStar3 = new DrawBitmap(m.bmpStar3);
		bmpStar4 = new DrawBitmap(m.bmpStar4);

		for (int i = 0; i < bmpPathTile.length; i++) {
			bmpPathTile[i] = new DrawBitmap(m.bmpTile1, m.bmpSelectTile);
		}

		selectButtonArray = new DrawBitmap[] { bmpBtnBack };
	}

	public void init(int object, int stage, int no) {
		returnViewState = object;
		this.stage = stage;
		this.no = no;

		// VIEW_SHUFFLE starts a shuffled board for the stage. VIEW_PROBLEM_NO loads numbered
		// puzzle "no". The same value is returned later as the view to go back to.
		if (ViewMain.VIEW_SHUFFLE == object) {
			main.getGameEngine().initShuffle(stage);
			
		} else if (ViewMain.VIEW_PROBLEM_NO == object) {
			main.getGameEngine().initPanelByNo(stage, no);
		}
		// No pile is selected at the start, and the shuffle round counter restarts at 1.
		selectedIndex = -1;
		clearedCount = 1;
		
		initCursor();
	}

	void initShuffle() {
		main.getGameEngine().initShuffle(stage);
		
		selectedIndex = -1;
		initCursor();
	}

	public void drawView() {
		// The clear check runs before drawing so that the same frame can already show the Perfect
		// banner.
		boolean cleared = main.getGameEngine().checkClear();

		Motion motion = new Motion();
		motion.on = false;

		drawContent(motion, cleared);

		if (cleared) {
			procCleared();
		}
	}

	void drawContent(Motion motion, boolean cleared) {
		Canvas canvas = main.getHolder().lockCanvas();
		// lockCanvas can return null when the surface is not available, in which case the frame is
		// skipped.
		if (canvas == null) {
			return;
		}
		canvas.drawColor(Color.BLACK);
		drawPanel(canvas, motion);
		
		drawPathTile(cleared, canvas, motion);
		main.drawBitmap(canvas, bmpBtnBack, posBackX, posBackY);
		
		// The flying pieces and the cursor are drawn after the board and piles so that they appear
		// on top.
		if (motion.on) {
			drawMotion(canvas, motion);
		}
		
		if (cleared) {
			drawPerfect(canvas);
		}
		if (selectObject != null) {
			selectObject.drawBitmapSelect(canvas);
		}
		main.getHolder().unlockCanvasAndPost(canvas);
	}

	void drawPanel(Canvas canvas, Motion motion) {
		int[][] data = main.getGameEngine().getCurrentPanel();
		int[][] check = main.getGameEngine().getCheck();

		int tileSizeX = bmpTile1.getWidth();
		int tileSizeY = bmpTile1.getHeight();

		// Only the start point is scaled here. Cell steps use the bitmap's own size, for example
		// cell (2,1) sits at startX+2*w, startY+h.
		int startX = (int) (posPanelStartX * main.getRatio());
		int startY = (int) (posPanelStartY * main.getRatio());

		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 5; x++) {
				int drawX = startX + x * tileSizeX;
				int drawY = startY + y * tileSizeY;
				int index = data[x][y];
				// While a board piece is flying back to its pile, the engine has not yet changed,
				// so its cell is drawn as the empty tile to hide the old piece.
				if (motion.on && x == motion.movePanelX && y == motion.movePanelY && motion.movePile2 != -1) {
					main.drawBitmapNotRatio(canvas, bmpTile3, drawX, drawY);
				} else {
					// A cell with check 1 gets the bmpTile2 background. clickTile ignores these
					// cells.
					if (check[x][y] == 1) {
						main.drawBitmapNotRatio(canvas, bmpTile2, drawX, drawY);
						main.drawBitmapNotRatio(canvas, bmpPath1[index], drawX, drawY);
					} else {
						if (index != -1) {
							main.drawBitmapNotRatio(canvas, bmpTile1, drawX, drawY);
							main.drawBitmapNotRatio(canvas, bmpPath1[index], drawX, drawY);
						} else {
							main.drawBitmapNotRatio(canvas, bmpTile3, drawX, drawY);
						}
					}
				}
				main.setPositionNotRatio(bmpPanel[x][y], drawX, drawY);
			}
		}
	}

	void drawPathTile(boolean cleared, Canvas canvas, Motion motion) {
		int[] data = main.getGameEngine().getNumberCount();
		for (int index = 0; index < bmpPath1.length; index++) {
			// Each pile is drawn as a stack shifted down by posPathTileMarginY per piece. For
			// example, at the largest size, pile 2 slot 3 is at x=29+262*2=553 and
			// y=1390+41*3=1513.
			for (int i = 0; i < data[index]; i++) {				
				// The top piece of the pile being placed from is left out because drawMotion draws
				// it in flight, and the engine count only drops after the animation.
				if (motion.on && index == motion.movePile1 && i == main.engine.getNumberCount()[index] -1) {
					continue;
				}
				int drawX = posPathTileX + posPathTileMarginX * index;
				int drawY = posPathTileY + posPathTileMarginY * i;
				main.drawBitmap(canvas, bmpTile1, drawX, drawY);
				
				// Only the top piece of the selected pile uses the bmpPath1 image, while every
				// other stacked piece uses bmpPath2.
				if (selectedIndex == index && i == data[index] - 1) {
					main.drawBitmap(canvas, bmpPath1[index], drawX, drawY);
				} else {
					main.drawBitmap(canvas, bmpPath2[index], drawX, drawY);
				}
				
				if (i == data[index] - 1) {
					main.setPosition(bmpPathTile[index], drawX, drawY);
				}
			}
			if (data[index] == 0) {
				int drawX = posPathTileX + posPathTileMarginX * index;
				int drawY = posPathTileY;
				main.setPosition(bmpPathTile[index], drawX, drawY);
			}
		}
	}

	void drawMotion(Canvas canvas, Motion motion) {
		int px1 = bmpPanel[motion.movePanelX][motion.movePanelY].getPosX();
		int py1 = bmpPanel[motion.movePanelX][motion.movePanelY].getPosY();

		if (motion.movePile2 != -1) {
			int offset = 0;
			// A non-empty pile gains a piece on top, so the target is one margin below the current
			// top piece. An empty pile's target is its base slot.
			if (main.engine.getNumberCount()[motion.movePile2] > 0) {
				offset = (int) (posPathTileMarginY * main.getRatio());
			}
			// Moves from the cell toward the pile: ratio2 at 0 is on the cell and at 1 is on the
			// pile slot.
			int px2 = px1 + (int) ((bmpPathTile[motion.movePile2].getPosX() - px1) * motion.ratio2);
			int py2 = py1 + (int) ((bmpPathTile[motion.movePile2].getPosY() +offset - py1) * motion.ratio2);
			main.drawBitmapNotRatio(canvas, bmpTile1, px2, py2);
			main.drawBitmapNotRatio(canvas, bmpPath2[motion.movePile2], px2, py2);
		}
		if (motion.movePile1 != -1) {
			// Uses 1-ratio1, so the piece starts on the pile at ratio1 0 and lands on the cell at
			// 1.
			int px3 = px1 + (int) ((bmpPathTile[motion.movePile1].getPosX() - px1) * (1 - motion.ratio1));
			int py3 = py1 + (int) ((bmpPathTile[motion.movePile1].getPosY() - py1) * (1 - motion.ratio1));
			main.drawBitmapNotRatio(canvas, bmpTile1, px3, py3);
			main.drawBitmapNotRatio(canvas, bmpPath1[motion.movePile1], px3, py3);
		}
	}

	void drawPerfect(Canvas canvas) {
		// Shuffle mode on stage 3 shows the banner higher, with a row of five stars. clearedCount
		// of them use bmpStar4 and the rest use bmpStar3, so a count of 2 gives stars 0 and 1 as
		// bmpStar4.
		if (ViewMain.VIEW_SHUFFLE == returnViewState && stage == 3) {
			main.drawBitmap(canvas, bmpPerfect, posPerfectX2, posPerfectY2);
			for (int i = 0; i < 5; i++) {
				if (i < clearedCount) {
					main.drawBitmap(canvas, bmpStar4, posStarX + posStarMargin * i, posStarY);
				} else {
					main.drawBitmap(canvas, bmpStar3, posStarX + posStarMargin * i, posStarY);
				}
			}
		} else {
			main.drawBitmap(canvas, bmpPerfect, posPerfectX, posPerfectY);
		}
	}

	void procCleared() {
		// Keep the cleared message on screen for a moment
		long startTime = System.currentTimeMillis();
		while (true) {
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;

			if (elapsedTime >= MESSAGE_TIME) {
				break;
			}
		}

		if (ViewMain.VIEW_SHUFFLE == returnViewState && stage == 3) {
			// The count starts at 1 and goes up after each clear until a clear happens at 5. This
			// makes five boards, and 5 is then added to the stage's shuffle total.
			if (clearedCount < CLEARED_COUNT) {
				clearedCount++;
				initShuffle();
			} else {
				setClearData(clearedCount);
				main.getGameSetting().save();
				main.viewState = returnViewState;
			}
		} else {
			setClearData(1);
			main.getGameSetting().save();
			main.viewState = returnViewState;
		}

		// Draws again straight away, showing either the new shuffled board or, after viewState
		// changes, the view being returned to.
		main.drawView();
	}

	void setClearData(int clearedCount) {
		if (ViewMain.VIEW_SHUFFLE == returnViewState) {
			// Shuffle mode adds the number of boards cleared to the stage total, while numbered
			// mode marks puzzle no of the stage as solved.
			main.getGameSetting().getShuffleClearCount()[stage] += clearedCount;
		} else if (ViewMain.VIEW_PROBLEM_NO == returnViewState) {
			main.getGameSetting().getClearNo()[stage][no] = true;
		}
	}

	public int touchEvent(int posX, int posY) {
		// A board hit does not stop the scan, so the pile and back-button checks below still run
		// for the same touch.
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				if (bmpPanel[x][y].containsPos(posX, posY)) {
					clickTile(x, y);
				}
			}
		}
		for (int i = 0; i < bmpPathTile.length; i++) {
			if (bmpPathTile[i].containsPos(posX, posY)) {
				clickPathTile(i);
				return ViewMain.VIEW_NONE;
			}
		}

		if (bmpBtnBack.containsPos(posX, posY)) {
			return returnViewState;
		}

		return ViewMain.VIEW_NONE;
	}

	public int keyEvent(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (selectType == 0) {
				if (selectPosXIndex > 0) {
					selectPosXIndex--;
					selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
				}
			} else if (selectType == 1) {
				if (selectPathTileIndex > 0) {
					selectPathTileIndex--;
					selectObject = bmpPathTile[selectPathTileIndex];
				}
			} else if (selectType == 2) {
				if (selectIndex > 0) {
					selectIndex--;
					selectObject = selectButtonArray[selectIndex];
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (selectType == 0) {
				if (selectPosXIndex < 4) {
					selectPosXIndex++;
					selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
				}
			} else if (selectType == 1) {
				if (selectPathTileIndex < bmpPathTile.length -1) {
					selectPathTileIndex++;
					selectObject = bmpPathTile[selectPathTileIndex];
				}
			} else if (selectType == 2) {
				if (selectIndex < selectButtonArray.length -1) {
					selectIndex++;
					selectObject = selectButtonArray[selectIndex];
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			if (selectType == 0) {
				if (selectPosYIndex > 0) {
					selectPosYIndex--;
					selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
				}
			} else if (selectType == 1) {
				// Going up from the piles returns to the last board cell, and going up from the
				// buttons returns to the piles.
				selectType = 0;
				selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
			} else {
				selectType = 1;
				selectObject = bmpPathTile[selectPathTileIndex];
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (selectType == 0) {
				if (selectPosYIndex < 4) {
					selectPosYIndex++;
					selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
				} else {
					// Going down past the bottom board row moves into the pile row. Going down
					// from the button row does nothing.
					selectType = 1;
					selectObject = bmpPathTile[selectPathTileIndex];
				}
			} else if (selectType == 1) {
				selectType = 2;
				selectObject = selectButtonArray[selectIndex];
			}
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			if (selectObject != null) {
				// Center activates the target under the cursor in the same order as touchEvent:
				// cells, then piles, then the back button.
				for (int y = 0; y < 5; y++) {
					for (int x = 0; x < 5; x++) {
						if (selectObject == bmpPanel[x][y]) {
							clickTile(x, y);
						}
					}
				}
				for (int i = 0; i < bmpPathTile.length; i++) {
					if (selectObject == bmpPathTile[i]) {
						clickPathTile(i);
						return ViewMain.VIEW_NONE;
					}
				}

				if (selectObject == bmpBtnBack) {
					return returnViewState;
				}
			}
			break;
		default:
			break;
		}

		return ViewMain.VIEW_NONE;
	}

	public void initCursor() {

		selectPosXIndex = 0;
		selectPosYIndex = 0;
		selectPathTileIndex = 0;
		selectIndex = 0;
		selectType = 0;

		// selectObject is only pointed at the new target when the cursor is already showing, so a
		// hidden cursor stays hidden after a reset.
		if (selectObject != null) {
			showCursor();
		}
	}
	
	public void showCursor() {
		if (selectType == 0) {
			selectObject = bmpPanel[selectPosXIndex][selectPosYIndex];
		} else if (selectType == 1) {
			selectObject = bmpPathTile[selectPathTileIndex];
		} else {
			selectObject = selectButtonArray[selectIndex];
		}
	}
	
	public void hideCursor() {
		selectObject = null;
	}

	void clickTile(int x, int y) {
		Motion motion = new Motion();
		motion.on = false;
		motion.movePanelX = x;
		motion.movePanelY = y;

		if (main.engine.getCheck()[x][y] == 1) {
			return;
		}
		if (selectedIndex != -1) {
			motion.on = true;
			motion.movePile1 = selectedIndex;
		} else {
			motion.movePile1 = -1;
		}

		// The cell's value is the pile that its current piece goes back to.
		if (main.engine.getData()[x][y] >= 0) {
			motion.on = true;
			motion.movePile2 = main.engine.getData()[x][y];
		} else {
			motion.movePile2 = -1;
		}

		// The animation always runs. With no piece to move, both ratios are 1 at once, so motionA
		// draws a single frame.
		motion.on = true;
		motionA(motion);

		// The engine is updated only after the animation. This is why the draw code hides the
		// moving pieces from the still unchanged state.
		main.engine.clickTile(x, y, selectedIndex);

		if (selectedIndex != -1) {
			selectedIndex = -1;
		}
	}

	void clickPathTile(int index) {
		// Tapping the pile that is already selected clears the selection, and tapping any other
		// pile selects it instead.
		if (selectedIndex == index) {
			selectedIndex = -1;
		} else {
			selectedIndex = index;
		}
	}

	void motionA(Motion motion) {
		
		int px1 = bmpPanel[motion.movePanelX][motion.movePanelY].getPosX();
		int py1 = bmpPanel[motion.movePanelX][motion.movePanelY].getPosY();
		
		double len1 = -1;
		if (motion.movePile1 != -1) {
			int px2 = bmpPathTile[motion.movePile1].getPosX();
			int py2 = bmpPathTile[motion.movePile1].getPosY();
			
			// Straight-line pixel distance from the cell to the pile target, truncated to a whole
			// number.
			len1 = (int)Math.sqrt((px2 - px1) * (px2 - px1) + (py2 - py1) * (py2 - py1));
		}
		
		double len2 = -1;
		if (motion.movePile2 != -1) {
			int offset = 0;
			if (main.engine.getNumberCount()[motion.movePile2] > 0) {
				offset = (int) (posPathTileMarginY * main.getRatio());
			}
			int px2 = bmpPathTile[motion.movePile2].getPosX();
			int py2 = bmpPathTile[motion.movePile2].getPosY() + offset;
			len2 = (int)Math.sqrt((px2 - px1) * (px2 - px1) + (py2 - py1) * (py2 - py1));
		}

		long startTime = System.currentTimeMillis();
		while (true) {
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			
			// Pieces move one tile width every MOTION_A_TIME ms. For example, with a 200 px tile
			// and a 800 px path, the motion takes 400 ms.
			double dist = elapsedTime * ((double)bmpPanel[0][0].getWidth() / MOTION_A_TIME);
			motion.ratio1 = dist / len1;
			// A missing piece is held at ratio 1, which also keeps the -1 placeholder length from
			// producing a negative ratio.
			if (motion.ratio1 > 1 || motion.movePile1 == -1) {
				motion.ratio1 = 1;
			}
			motion.ratio2 = dist / len2;
			if (motion.ratio2 > 1 || motion.movePile2 == -1) {
				motion.ratio2 = 1;
			}

			// Passes false for cleared so that the Perfect banner is not drawn during the motion.
			// The loop redraws without pause until both pieces arrive.
			drawContent(motion, false);

			if (motion.ratio1 >= 1 && motion.ratio2 >= 1) {
				break;
			}
		}
	}
}
