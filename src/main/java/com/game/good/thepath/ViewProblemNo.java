/*
 * Shows one stage's problems as a paged 3x3 grid of numbered tiles, with eleven pages of nine,
 * page arrows and a back button. Touches and D-pad keys become page changes or a hand-off to the
 * panel view. initBitmap must run before any drawing or input: it lays out coordinates for the
 * current screen size, builds every drawable and resets the cursor. init then sets the stage and
 * returns to page 1. drawView, touchEvent and keyEvent all read the shared stage, page and cursor
 * fields. Picking a tile passes its number to main.vPanel, and the caller switches views on the
 * returned VIEW_PANEL.
 */
package com.game.good.thepath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

public class ViewProblemNo {
	ViewMain main;
	/**
	 * One tile per grid cell, indexed 0-8 left to right and top to bottom, all built from the same
	 * panel and selection images.
	 */
	DrawBitmapTile[] bmpTile = new DrawBitmapTile[9];
	DrawBitmapTile[] bmpArrow = new DrawBitmapTile[2];
	/**
	 * Digit images indexed by digit value 0-9; bmpNumber1 marks cleared problems, and bmpNumber2
	 * marks uncleared ones and the page line.
	 */
	DrawBitmap[] bmpNumber1 = new DrawBitmap[10];
	DrawBitmap[] bmpNumber2 = new DrawBitmap[10];
	
	/**
	 * Pixel coordinates set by initPos; the panel margins are the step between grid cells, and the
	 * Num offsets are relative to each tile's top-left corner.
	 */
	int posBackX;
	int posBackY;
	int posPanelStartX;
	int posPanelStartY;
	int posPanelMarginX;
	int posPanelMarginY;
	int posPanelNum10X;
	int posPanelNum10Y;
	int posPanelNum1X;
	int posPanelNum1Y;
	int posPageY;
	int posPageNumX;
	int posPageNum10X;
	int posPageNum1X;
	int posPageLeftX;
	int posPageLeftY;
	int posPageRightX;
	int posPageRightY;
	DrawBitmap bmpBtnBack;
	
	/**
	 * stage indexes the first dimension of the clear table; page runs from 1 to 11 and picks which
	 * nine problems are shown.
	 */
	int stage;
	int page;
	
	public ViewProblemNo(ViewMain main) {
		this.main = main;
	}
	
	/**
	 * Picks one hard-coded layout per screen-size tier, and any size not matched by the four
	 * larger tiers falls to the last branch. For example, at SIZE_LARGE the centre tile sits at
	 * (25+149, 12+149) = (174, 161) and its tens digit at (174+36, 161+46) = (210, 207).
	 */
	public void initPos() {
		if (main.size() == BasicCanvas.SIZE_XXXLARGE) {
			posBackX = 404;
			posBackY = 1860;
			posPanelStartX = 91;
			posPanelStartY = 60;
			posPanelMarginX = 491;
			posPanelMarginY = 491;
			posPanelNum10X = 118;
			posPanelNum10Y = 152;
			posPanelNum1X = 221;
			posPanelNum1Y = 152;
			posPageY = 1605;
			posPageNumX = 542;
			posPageNum10X = 856;
			posPageNum1X = 959;
			posPageLeftX = 89;
			posPageLeftY = 1567;
			posPageRightX = 1300;
			posPageRightY = 1567;
		} else if (main.size() == BasicCanvas.SIZE_XXLARGE) {
			posBackX = 302;
			posBackY = 1373;
			posPanelStartX = 68;
			posPanelStartY = 44;
			posPanelMarginX = 369;
			posPanelMarginY = 369;
			posPanelNum10X = 90;
			posPanelNum10Y = 113;
			posPanelNum1X = 165;
			posPanelNum1Y = 113;
			posPageY = 1195;
			posPageNumX = 408;
			posPageNum10X = 642;
			posPageNum1X = 720;
			posPageLeftX = 68;
			posPageLeftY = 1165;
			posPageRightX = 974;
			posPageRightY = 1165;
		} else if (main.size() == BasicCanvas.SIZE_XLARGE) {
			posBackX = 201;
			posBackY = 930;
			posPanelStartX = 41;
			posPanelStartY = 30;
			posPanelMarginX = 250;
			posPanelMarginY = 250;
			posPanelNum10X = 60;
			posPanelNum10Y = 76;
			posPanelNum1X = 110;
			posPanelNum1Y = 76;
			posPageY = 808;
			posPageNumX = 272;
			posPageNum10X = 428;
			posPageNum1X = 480;
			posPageLeftX = 41;
			posPageLeftY = 788;
			posPageRightX = 653;
			posPageRightY = 788;
		} else if (main.size() == BasicCanvas.SIZE_LARGE) {
			posBackX = 120;
			posBackY = 542;
			posPanelStartX = 25;
			posPanelStartY = 12;
			posPanelMarginX = 149;
			posPanelMarginY = 149;
			posPanelNum10X = 36;
			posPanelNum10Y = 46;
			posPanelNum1X = 66;
			posPanelNum1Y = 46;
			posPageY = 473;
			posPageNumX = 161;
			posPageNum10X = 248;
			posPageNum1X = 279;
			posPageLeftX = 28;
			posPageLeftY = 461;
			posPageRightX = 387;
			posPageRightY = 461;
		} else {
			posBackX = 81;
			posBackY = 318;
			posPanelStartX = 29;
			posPanelStartY = 4;
			posPanelMarginX = 89;
			posPanelMarginY = 90;
			posPanelNum10X = 21;
			posPanelNum10Y = 28;
			posPanelNum1X = 42;
			posPanelNum1Y = 28;
			posPageY = 279;
			posPageNumX = 110;
			posPageNum10X = 168;
			posPageNum1X = 189;
			posPageLeftX = 29;
			posPageLeftY = 272;
			posPageRightX = 250;
			posPageRightY = 272;
		}
	}
	
	/**
	 * Coordinates must exist before anything is drawn, so initPos runs first. selectObjectArray
	 * holds only the back button, so cursor type 2 has a single target. It must be built before
	 * initCursor, whose showCursor may read it.
	 */
	public void initBitmap() {
		initPos();
		
		BitmapManager bitmapManager = main.getBitmapManager();
		
		for (int i = 0; i < bmpTile.length; i++) {
			bmpTile[i] = new DrawBitmapTile(bitmapManager.bmpBtnPanel2, bitmapManager.bmpBtnPanel3, bitmapManager.bmpSelectBtn4);
		}
		
		bmpArrow[0] = new DrawBitmapTile(bitmapManager.bmpArrowLeft, bitmapManager.bmpArrowDisableLeft, bitmapManager.bmpSelectLeft);
		bmpArrow[1] = new DrawBitmapTile(bitmapManager.bmpArrowRight, bitmapManager.bmpArrowDisableRight, bitmapManager.bmpSelectRight);
		
		for (int i = 0; i < bmpNumber1.length; i++) {
			bmpNumber1[i] = new DrawBitmap(bitmapManager.bmpNumber1[i]);
		}
		
		for (int i = 0; i < bmpNumber2.length; i++) {
			bmpNumber2[i] = new DrawBitmap(bitmapManager.bmpNumber2[i]);
		}
		
		bmpBtnBack = new DrawBitmap(bitmapManager.bmpBtnBack, bitmapManager.bmpSelectBtn2);
		
		selectObjectArray = new DrawBitmap[1];
		selectObjectArray[0] = bmpBtnBack;
		
		initCursor();
	}
	
	/**
	 * Only the stage and page reset here; the cursor keeps its position.
	 */
	public void init(int stage) {
		this.stage = stage;
		page = 1;
	}
	
	/**
	 * lockCanvas can return null when the surface isn't ready, and that frame is then skipped.
	 * Tile n is drawn at column (n-1)%3 and row (n-1)/3, and the cursor frame is drawn last so it
	 * lies on top.
	 */
	public void drawView() {
		Canvas c = main.getHolder().lockCanvas();
		if (c == null) {
			return;
		}
		
		c.drawColor(Color.BLACK);	
		drawNo(c, 1, posPanelStartX, posPanelStartY);
		drawNo(c, 2, posPanelStartX + posPanelMarginX, posPanelStartY);
		drawNo(c, 3, posPanelStartX + posPanelMarginX*2, posPanelStartY);
		drawNo(c, 4, posPanelStartX, posPanelStartY + posPanelMarginY);
		drawNo(c, 5, posPanelStartX + posPanelMarginX, posPanelStartY + posPanelMarginY);
		drawNo(c, 6, posPanelStartX + posPanelMarginX*2, posPanelStartY + posPanelMarginY);
		drawNo(c, 7, posPanelStartX, posPanelStartY + posPanelMarginY*2);
		drawNo(c, 8, posPanelStartX + posPanelMarginX, posPanelStartY + posPanelMarginY*2);
		drawNo(c, 9, posPanelStartX + posPanelMarginX*2, posPanelStartY + posPanelMarginY*2);
		drawPage(c);
		main.drawBitmap(c, bmpBtnBack, posBackX, posBackY);
		if (selectObject != null) {
			selectObject.drawBitmapSelect(c);
		}
		
		main.getHolder().unlockCanvasAndPost(c);
	}
	
	/**
	 * index is 1-based. NO = (page-1)*9 + index, so page 3, index 4 gives 22, drawn as 2 and 2.
	 * Page 11, index 9 gives 99, the largest, which keeps both digits in 0-9 and NO-1 in 0-98.
	 */
	void drawNo(Canvas c, int index, int posX, int posY) {
		int NO = (page-1)*9 + index;
		int NO10 = NO/10;
		int NO1 = NO%10;
		
		// Cleared problems go through drawBitmap with the first digit set, and uncleared ones
		// through drawBitmap2 with the second set.
		if (main.getGameSetting().getClearNo()[stage][NO-1]) {
			main.drawBitmap(c, bmpTile[index-1], posX, posY);
			main.drawBitmap(c, bmpNumber1[NO10], posX + posPanelNum10X, posY + posPanelNum10Y);
			main.drawBitmap(c, bmpNumber1[NO1], posX + posPanelNum1X, posY + posPanelNum1Y);
		} else {
			main.drawBitmap2(c, bmpTile[index-1], posX, posY);
			main.drawBitmap(c, bmpNumber2[NO10], posX + posPanelNum10X, posY + posPanelNum10Y);
			main.drawBitmap(c, bmpNumber2[NO1], posX + posPanelNum1X, posY + posPanelNum1Y);
		}
	}
	
	/**
	 * Shows the stage one-based (stage 0 draws 1), then the page as two digits. An arrow drawn
	 * through drawBitmap2 marks an end of the range: the left one at page 1 and the right one at
	 * page 11, matching the limits in clickLeft and clickRight.
	 */
	void drawPage(Canvas c) {
		int page10 = page/10;
		int page1 = page%10;
		main.drawBitmap(c, bmpNumber2[stage+1], posPageNumX, posPageY);
		main.drawBitmap(c, bmpNumber2[page10], posPageNum10X, posPageY);
		main.drawBitmap(c, bmpNumber2[page1], posPageNum1X, posPageY);
		
		if (page <= 1) {
			main.drawBitmap2(c, bmpArrow[0], posPageLeftX, posPageLeftY);	
		} else {
			main.drawBitmap(c, bmpArrow[0], posPageLeftX, posPageLeftY);
		}
		
		if (page >= 11) {
			main.drawBitmap2(c, bmpArrow[1], posPageRightX, posPageLeftY);	
		} else {
			main.drawBitmap(c, bmpArrow[1], posPageRightX, posPageLeftY);
		}
	}
		
	/**
	 * Returns VIEW_PANEL when a problem tile was hit and VIEW_PROBLEM for back. Arrow hits change
	 * the page but still return VIEW_NONE, like misses.
	 */
	public int touchEvent(int x, int y) {
		// Tiles are tested before the arrows and the back button, so a point inside both a tile
		// and another control counts as the tile.
		for (int i = 0; i < bmpTile.length; i++) {
			if (bmpTile[i].containsPos(x, y)) {	
				clickNo(i);
				return ViewMain.VIEW_PANEL;
			}
		}
		
		if (bmpArrow[0].containsPos(x, y)) {
			clickLeft();
		} else if (bmpArrow[1].containsPos(x, y)) {
			clickRight();
		} else if (bmpBtnBack.containsPos(x, y)) {
			clickBack();
			return ViewMain.VIEW_PROBLEM;
		}
		
		return ViewMain.VIEW_NONE;
	}
	
	/**
	 * selectType 0 is the tile grid (selectNoIndex 0-8), 1 is the arrow row (selectArrowIndex 0
	 * left, 1 right), and 2 is the back row (selectIndex into selectObjectArray). selectObject is
	 * what is highlighted and activated, and it is null while the cursor is hidden.
	 */
	int selectIndex;
	int selectNoIndex;
	int selectArrowIndex;
	int selectType;
	
	DrawBitmap[] selectObjectArray;
	DrawBitmap selectObject;
	
	/**
	 * Each successful move writes selectObject, so moving while the cursor is hidden shows it
	 * again, and a blocked move changes nothing. Rows stack as grid, then arrows, then back, and
	 * going up from the arrows returns to the tile last used.
	 */
	public int keyEvent(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				if (selectType == 0) {
					if (selectNoIndex >= 3) {
						selectNoIndex -= 3;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					selectType = 0;
					selectObject = bmpTile[selectNoIndex];
				} else {
					selectType = 1;
					selectObject = bmpArrow[selectArrowIndex];
				}
				break;
				
			case KeyEvent.KEYCODE_DPAD_DOWN:	
				if (selectType == 0) {
					// bmpTile.length - 4 is 5, so tiles 0-5 move down a row and the bottom row 6-8
					// moves on to the arrow row.
					if (selectNoIndex <= bmpTile.length - 4) {
						selectNoIndex += 3;
						selectObject = bmpTile[selectNoIndex];
					} else {
						selectType = 1;
						selectObject = bmpArrow[selectArrowIndex];
					}
				} else if (selectType == 1) {
					selectType = 2;
					selectObject = selectObjectArray[selectIndex];
				}
				break;
	
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (selectType == 0) {
					// The column is selectNoIndex % 3. Left stops at column 0 and right at column
					// 2, so the cursor never wraps into another row.
					if (selectNoIndex % 3 != 0) {
						selectNoIndex--;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					if (selectArrowIndex > 0) {
						selectArrowIndex--;
						selectObject = bmpArrow[selectArrowIndex];
					}
				}
				break;
			
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (selectType == 0) {
					if (selectNoIndex % 3 != 2) {
						selectNoIndex++;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					if (selectArrowIndex < bmpArrow.length - 1) {
						selectArrowIndex++;
						selectObject = bmpArrow[selectArrowIndex];
					}
				}
				break;
				
			// Matches selectObject by identity against the controls touchEvent tests, so keys
			// reach the same click handlers and return the same values as touches.
			case KeyEvent.KEYCODE_DPAD_CENTER:
				if (selectObject != null) {
					for (int i = 0; i < bmpTile.length; i++) {
						if (selectObject == bmpTile[i]) {
							clickNo(i);
							return ViewMain.VIEW_PANEL;
						}
					}
					if (selectObject == bmpArrow[0]) {
						clickLeft();
					} else if (selectObject == bmpArrow[1]) {
						clickRight();
					} else if (selectObject == bmpBtnBack) {
						clickBack();
						return ViewMain.VIEW_PROBLEM;
					}
				}
				break;
		}
		return ViewMain.VIEW_NONE;
	}
	
	/**
	 * Starts on the first tile, with the right arrow kept for when the arrow row is entered. A
	 * hidden cursor (null selectObject) stays hidden, and a visible one jumps to the first tile.
	 */
	public void initCursor() {
		selectNoIndex = 0;
		selectArrowIndex = 1;
		selectIndex = 0;
		selectType = 0;
		
		if (selectObject != null) {
			showCursor();
		}
	}
	
	public void showCursor() {
		if (selectType == 0) {
			selectObject = bmpTile[selectNoIndex];
		} else if (selectType == 1) {
			selectObject = bmpArrow[selectArrowIndex];
		} else {
			selectObject = selectObjectArray[selectIndex];
		}
	}
	
	public void hideCursor() {
		selectObject = null;
	}
	
	/**
	 * i is the 0-based grid index, so the number passed on is zero-based: on page 2 the first tile
	 * gives 9, while drawNo labels that tile 10.
	 */
	void clickNo(int i) {
		int NO = (page-1)*9+i;
		main.vPanel.init(ViewMain.VIEW_PROBLEM_NO, stage, NO);
	}
	
	/**
	 * The page is held within 1-11 by clickLeft and clickRight, and a click at either end leaves
	 * it unchanged and still returns VIEW_NONE.
	 */
	void clickLeft() {
		if (page > 1) {
			page--;
		}
	}
	
	void clickRight() {
		if (page < 11) {
			page++;
		}
	}
	
	/**
	 * The page view itself doesn't change here; the caller acts on the returned VIEW_PROBLEM.
	 */
	void clickBack() {
		initCursor();
	}
}
