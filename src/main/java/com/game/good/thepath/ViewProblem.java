/*
 * Draws the problem-select screen and handles its input: a 3x3 grid of numbered panels, a row of
 * progress stars and a back button, placed with pixel positions chosen by screen size class.
 * initBitmap must run before drawView or any input handling, because it sets the positions, wraps
 * the shared bitmaps and resets the cursor. Touch and D-pad events both resolve to a panel or the
 * back button and return the id of the view to switch to; choosing a panel passes its zero-based
 * index to vProblemNo.init. keyEvent, showCursor and drawView share the cursor state, and drawView
 * highlights whatever selectObject holds.
 */
package com.game.good.thepath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

public class ViewProblem {
	ViewMain main;
	/**
	 * Index 0..8 holds panels numbered 1..9; each panel gets its own wrapper so hit tests and the
	 * identity checks in keyEvent can tell panels apart.
	 */
	DrawBitmapTile[] bmpTile = new DrawBitmapTile[9];
	/**
	 * Indexed by panel number, so drawNo reads only 1..9; bmpNumber1 is used for panels with a
	 * clear count of 99 or more, bmpNumber2 for the rest.
	 */
	DrawBitmap[] bmpNumber1 = new DrawBitmap[10];
	DrawBitmap[] bmpNumber2 = new DrawBitmap[10];
	DrawBitmap bmpBtnBack;
	DrawBitmap bmpStar1;
	DrawBitmap bmpStar2;

	int posBackX;
	int posBackY;
	int posPanelStartX;
	int posPanelStartY;
	int posPanelMarginX;
	int posPanelMarginY;
	int posPanelNumX;
	int posPanelNumY;
	int posPanelAllStarX;
	int posPanelAllStarY;
	int posPanelAllStarMargin;

	final static int STAR_COUNT = 10;
	int selectIndex;
	/**
	 * 0 means the cursor is in the panel grid (selectNoIndex), 1 means it is in the button row
	 * (selectIndex into selectObjectArray).
	 */
	int selectType;
	int selectNoIndex;		//0~8
	/**
	 * Null while the cursor is hidden; drawView draws the selection highlight only when this is
	 * set.
	 */
	DrawBitmap selectObject;
	DrawBitmap[] selectObjectArray;
	
	public ViewProblem(ViewMain main) {
		this.main = main;
	}
	
	/**
	 * Any size not matched by the first four checks falls to the last branch; panel number offsets
	 * are relative to each panel's own top-left corner.
	 */
	public void initPos() {
		if (main.size() == BasicCanvas.SIZE_XXXLARGE) {
			posBackX = 404;
			posBackY = 1860;

			posPanelStartX = 91;
			posPanelStartY = 60;
			posPanelMarginX = 491;
			posPanelMarginY = 491;
			posPanelNumX = 171;
			posPanelNumY = 152;
			
			posPanelAllStarX = 97;
			posPanelAllStarY = 1618;
			posPanelAllStarMargin = 144;

		} else if (main.size() == BasicCanvas.SIZE_XXLARGE) {
			posBackX = 302;
			posBackY = 1373;

			posPanelStartX = 68;
			posPanelStartY = 44;
			posPanelMarginX = 369;
			posPanelMarginY = 369;
			posPanelNumX = 127;
			posPanelNumY = 113;
			
			posPanelAllStarX = 72;
			posPanelAllStarY = 1201;
			posPanelAllStarMargin = 108;

		} else if (main.size() == BasicCanvas.SIZE_XLARGE) {
			posBackX = 201;
			posBackY = 930;

			posPanelStartX = 41;
			posPanelStartY = 30;
			posPanelMarginX = 250;
			posPanelMarginY = 250;
			posPanelNumX = 85;
			posPanelNumY = 76;
			
			posPanelAllStarX = 44;
			posPanelAllStarY = 813;
			posPanelAllStarMargin = 73;

		} else if (main.size() == BasicCanvas.SIZE_LARGE) {
			posBackX = 120;
			posBackY = 542;

			posPanelStartX = 25;
			posPanelStartY = 12;
			posPanelMarginX = 149;
			posPanelMarginY = 149;
			posPanelNumX = 51;
			posPanelNumY = 46;
			
			posPanelAllStarX = 29;
			posPanelAllStarY = 474;
			posPanelAllStarMargin = 43;
			
		} else {
			posBackX = 81;
			posBackY = 318;
			
			posPanelStartX = 29;
			posPanelStartY = 4;
			posPanelMarginX = 89;
			posPanelMarginY = 90;
			posPanelNumX = 32;
			posPanelNumY = 28;
			
			posPanelAllStarX = 31;
			posPanelAllStarY = 281;
			posPanelAllStarMargin = 26;
		}
	}
	
	/**
	 * Calls initPos first so every later draw uses the positions for the current size class.
	 */
	public void initBitmap() {
		initPos();
		BitmapManager bmpm = main.getBitmapManager();
		
		for (int i = 0; i < bmpTile.length; i++)
			bmpTile[i] = new DrawBitmapTile(bmpm.bmpBtnPanel2, bmpm.bmpBtnPanel3, bmpm.bmpSelectBtn4);
		for (int i = 0; i < bmpNumber1.length; i++)
			bmpNumber1[i] = new DrawBitmap(bmpm.bmpNumber1[i]);
		for (int i = 0; i < bmpNumber2.length; i++)
			bmpNumber2[i] = new DrawBitmap(bmpm.bmpNumber2[i]);

		bmpBtnBack = new DrawBitmap(bmpm.bmpBtnBack, bmpm.bmpSelectBtn2);
		bmpStar1 = new DrawBitmap(bmpm.bmpStar1);
		bmpStar2 = new DrawBitmap(bmpm.bmpStar2);
		
		// The button row has only the back button, so left and right in that row never move the
		// cursor.
		selectObjectArray = new DrawBitmap[] {bmpBtnBack};
		initCursor();
	}
	
	public void drawView() {
		Canvas canvas = main.getHolder().lockCanvas();
		// If the surface cannot be locked, the frame is skipped and nothing is drawn.
		if (canvas == null)
			return;

		canvas.drawColor(Color.BLACK);

		// Panel n sits at column (n-1)%3 and row (n-1)/3; for example panel 6 is at column 2, row
		// 1.
		drawNo(canvas, 1, posPanelStartX, posPanelStartY);
		drawNo(canvas, 2, posPanelStartX + posPanelMarginX, posPanelStartY);
		drawNo(canvas, 3, posPanelStartX + posPanelMarginX * 2, posPanelStartY);
		drawNo(canvas, 4, posPanelStartX, posPanelStartY + posPanelMarginY);
		drawNo(canvas, 5, posPanelStartX + posPanelMarginX, posPanelStartY + posPanelMarginY);
		drawNo(canvas, 6, posPanelStartX + posPanelMarginX * 2, posPanelStartY + posPanelMarginY);
		drawNo(canvas, 7, posPanelStartX, posPanelStartY + posPanelMarginY * 2);
		drawNo(canvas, 8, posPanelStartX + posPanelMarginX, posPanelStartY + posPanelMarginY * 2);
		drawNo(canvas, 9, posPanelStartX + posPanelMarginX * 2, posPanelStartY + posPanelMarginY * 2);
		drawStar(canvas);
		
		main.drawBitmap(canvas, bmpBtnBack, posBackX, posBackY);
		if (selectObject != null)
			selectObject.drawBitmapSelect(canvas);

		main.getHolder().unlockCanvasAndPost(canvas);
	}
	
	void drawNo(Canvas canvas, int no, int posX, int posY) {
		GameSetting setting = main.getGameSetting();
		// Clear counts are stored by zero-based index, hence no - 1.
		int clearCount = setting.getClearCount(no - 1);

		if (clearCount >= 99) {
			main.drawBitmap(canvas, bmpTile[no - 1], posX, posY);
			main.drawBitmap(canvas, bmpNumber1[no], posX + posPanelNumX, posY + posPanelNumY);
		} else {
			main.drawBitmap2(canvas, bmpTile[no - 1], posX, posY);
			main.drawBitmap(canvas, bmpNumber2[no], posX + posPanelNumX, posY + posPanelNumY);
		}
	}
	
	void drawStar(Canvas canvas) {
		int starNo = main.setting.getAllClearCount();
		// Float division then an int cast truncates: a total of 450 gives 450/891*10 = 5.05, so 5
		// filled stars; totals of 891 or more fill all 10.
		if (starNo < 891)
			starNo = (int)((float)starNo / 891 * STAR_COUNT);
		else
			starNo = STAR_COUNT;
		
		for (int i = 0; i < STAR_COUNT; i++) {
			// The first starNo stars use bmpStar2 and the remaining ones use bmpStar1.
			if (starNo > i)
				main.drawBitmap(canvas, bmpStar2, posPanelAllStarX + posPanelAllStarMargin * i, posPanelAllStarY);
			else
				main.drawBitmap(canvas, bmpStar1, posPanelAllStarX + posPanelAllStarMargin * i, posPanelAllStarY);
		}
	}
	
	/**
	 * Returns VIEW_PROBLEM_NO when a panel is hit, VIEW_TITLE for the back button and VIEW_NONE
	 * for a miss. Panels are tested first.
	 */
	public int touchEvent(int x, int y) {
		for (int i = 0; i < bmpTile.length; i++) {
			if (bmpTile[i].containsPos(x, y)) {
				clickNo(i);
				return ViewMain.VIEW_PROBLEM_NO;
			}
		}
		if (bmpBtnBack.containsPos(x, y)) {
			clickBack();
			return ViewMain.VIEW_TITLE;
		}
		return ViewMain.VIEW_NONE;
	}

	/**
	 * The grid is row-major, so up and down move by 3 and left and right stop at columns 0 and 2.
	 * Example: from index 4, DOWN gives 7, and another DOWN moves to the button row; UP from there
	 * returns to index 7.
	 */
	public int keyEvent(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP : 
				if (selectType == 0) {
					// Indices 0..2 form the top row, so UP there leaves the cursor where it is.
					if (selectNoIndex >= 3) {
						selectNoIndex -= 3;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					selectType = 0;
					selectObject = bmpTile[selectNoIndex];
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN : 
				if (selectType == 0) {
					if (selectNoIndex <= 5) {
						selectNoIndex += 3;
						selectObject = bmpTile[selectNoIndex];
					} else {
						selectType = 1;
						selectObject = selectObjectArray[selectIndex];
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT : 
				if (selectType == 0) {
					if (selectNoIndex % 3 != 0) {
						selectNoIndex--;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					if (selectIndex > 0) {
						selectIndex--;
						selectObject = selectObjectArray[selectIndex];
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT : 
				if (selectType == 0) {
					if (selectNoIndex % 3 != 2) {
						selectNoIndex++;
						selectObject = bmpTile[selectNoIndex];
					}
				} else if (selectType == 1) {
					if (selectIndex < selectObjectArray.length - 1) {
						selectIndex++;
						selectObject = selectObjectArray[selectIndex];
					}
				}
				break;
			// Only acts when the cursor is shown; the tile check runs before the back button
			// check.
			case KeyEvent.KEYCODE_DPAD_CENTER : 
				if (selectObject != null) {
					for (int i = 0; i < bmpTile.length; i++) {
						if (selectObject == bmpTile[i]) {
							clickNo(i);
							return ViewMain.VIEW_PROBLEM_NO;
						}
					}
					if (selectObject == bmpBtnBack) {
						clickBack();
						return ViewMain.VIEW_TITLE;
					}
				}
				break;
		}
		return ViewMain.VIEW_NONE;
	}

	public void initCursor() {
		// After the reset, a visible cursor is moved to panel 0 and a hidden cursor stays hidden.
		selectType = selectIndex = selectNoIndex = 0;
		if (selectObject != null)
			showCursor();
	}

	public void showCursor() {
		// Points the highlight at the current position in whichever area selectType names.
		if (selectType == 0)
			selectObject = bmpTile[selectNoIndex];
		else
			selectObject = selectObjectArray[selectIndex];
	}

	public void hideCursor() {
		selectObject = null;
	}

	void clickNo(int i) {
		// i is the zero-based panel index, 0..8.
		main.vProblemNo.init(i);
	}
	
	void clickBack() {
		// Resets the cursor so that this screen starts at panel 0 the next time it is shown.
		initCursor();
	}

}
