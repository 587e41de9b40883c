/*
 * Shows four stacked difficulty panels and a back button. Each panel is labelled with its
 * difficulty number and a three-digit clear count. Touches and up, down and center keys either
 * start a shuffle game or go back to the title. initBitmap must run first: it sets coordinates for
 * the screen size, builds the drawables and the five-entry cursor list, then resets the cursor.
 * Choosing a panel passes its difficulty to main.vPanel and returns VIEW_PANEL so the caller can
 * switch views.
 */
package com.game.good.thepath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

public class ViewShuffle {
	ViewMain main;
	/**
	 * One panel per difficulty, all built from the same images, so the array index is the
	 * difficulty 0-3.
	 */
	DrawBitmap[] bmpDiffTile = new DrawBitmap[4];
	/**
	 * Digit images by value 0-9, used for both the difficulty label and the clear count.
	 */
	DrawBitmap[] bmpNumber = new DrawBitmap[10];
	DrawBitmap bmpNumberStar;
	DrawBitmap bmpShuffle;
	DrawBitmap bmpBtnBack;
	DrawBitmap bmpSelectDiff;
	DrawBitmap bmpSelectBtn;
	DrawBitmap selectObject;
	
	/**
	 * All panels share one x position and step down the screen. posMargin is the y offset of the
	 * label row inside a panel, and the posNumber fields are absolute x positions on that row.
	 */
	int posPanel1X;
	int posPanel1Y;
	int posPanel2X;
	int posPanel2Y;
	int posPanel3X;
	int posPanel3Y;
	int posPanel4X;
	int posPanel4Y;
	int posBackX;
	int posBackY;
	int posMargin;
	int posShuffleX;
	int posNumberX;
	int posNumber100X;
	int posNumber10X;
	int posNumber1X;
	
	public ViewShuffle(ViewMain main) {
		this.main = main;
	}
	
	/**
	 * Picks one hard-coded layout per screen-size tier, with the last branch taking any other
	 * size. At SIZE_LARGE, for instance, panel 3's label row lies at y = 276 + 36 = 312.
	 */
	public void initPos() {
		if (main.size() == BasicCanvas.SIZE_XXXLARGE) {
			posPanel1X = 101;
			posPanel1Y = 60;
			posPanel2X = 101;
			posPanel2Y = 510;
			posPanel3X = 101;
			posPanel3Y = 960;
			posPanel4X = 101;
			posPanel4Y = 1410;
			posBackX = 404;
			posBackY = 1860;
			posMargin = 118;
			posShuffleX = 169;
			posNumberX = 955;
			posNumber100X = 1131;
			posNumber10X = 1233;
			posNumber1X = 1335;
		} else if (main.size() == BasicCanvas.SIZE_XXLARGE) {
			posPanel1X = 74;
			posPanel1Y = 44;
			posPanel2X = 74;
			posPanel2Y = 376;
			posPanel3X = 74;
			posPanel3Y = 709;
			posPanel4X = 74;
			posPanel4Y = 1041;
			posBackX = 302;
			posBackY = 1373;
			posMargin = 90;
			posShuffleX = 126;
			posNumberX = 716;
			posNumber100X = 848;
			posNumber10X = 926;
			posNumber1X = 1004;
		} else if (main.size() == BasicCanvas.SIZE_XLARGE) {
			posPanel1X = 49;
			posPanel1Y = 30;
			posPanel2X = 49;
			posPanel2Y = 255;
			posPanel3X = 49;
			posPanel3Y = 480;
			posPanel4X = 49;
			posPanel4Y = 705;
			posBackX = 201;
			posBackY = 930;
			posMargin = 61;
			posShuffleX = 84;
			posNumberX = 477;
			posNumber100X = 565;
			posNumber10X = 617;
			posNumber1X = 669;
		} else if (main.size() == BasicCanvas.SIZE_LARGE) {
			posPanel1X = 29;
			posPanel1Y = 12;
			posPanel2X = 29;
			posPanel2Y = 144;
			posPanel3X = 29;
			posPanel3Y = 276;
			posPanel4X = 29;
			posPanel4Y = 408;
			posBackX = 120;
			posBackY = 542;
			posMargin = 36;
			posShuffleX = 49;
			posNumberX = 286;
			posNumber100X = 339;
			posNumber10X = 371;
			posNumber1X = 403;
		} else {
			posPanel1X = 20;
			posPanel1Y = 4;
			posPanel2X = 20;
			posPanel2Y = 82;
			posPanel3X = 20;
			posPanel3Y = 160;
			posPanel4X = 20;
			posPanel4Y = 238;
			posBackX = 81;
			posBackY = 318;
			posMargin = 18;
			posShuffleX = 33;
			posNumberX = 193;
			posNumber100X = 225;
			posNumber10X = 247;
			posNumber1X = 269;
		}
	}
	
	public void initBitmap() {
		initPos();
		
		BitmapManager bitmapManager = main.getBitmapManager();
		
		for (int i = 0; i < bmpDiffTile.length; i++) {
			bmpDiffTile[i] = new DrawBitmap(bitmapManager.bmpBtnPanel1, bitmapManager.bmpSelectBtn3);
		}
		for (int i = 0; i < bmpNumber.length; i++) {
			bmpNumber[i] = new DrawBitmap(bitmapManager.bmpNumber1[i]);
		}
		bmpNumberStar = new DrawBitmap(bitmapManager.bmpNumber1Star);
		bmpShuffle = new DrawBitmap(bitmapManager.bmpShuffle);
		bmpBtnBack = new DrawBitmap(bitmapManager.bmpBtnBack, bitmapManager.bmpSelectBtn2);
		
		// The cursor order is the four panels from top to bottom, then back. Up and down step
		// through this array, so its order must match the screen.
		selectObjectArray = new DrawBitmap[5];
		selectObjectArray[0] = bmpDiffTile[0];
		selectObjectArray[1] = bmpDiffTile[1];
		selectObjectArray[2] = bmpDiffTile[2];
		selectObjectArray[3] = bmpDiffTile[3];
		selectObjectArray[4] = bmpBtnBack;
		
		initCursor();
	}
	
	public void drawView() {
		Canvas c = main.getHolder().lockCanvas();
		if (c == null) {
			return;
		}
		
		c.drawColor(Color.BLACK);
		drawDiffPanel(c, 0, posPanel1X, posPanel1Y);
		drawDiffPanel(c, 1, posPanel2X, posPanel2Y);
		drawDiffPanel(c, 2, posPanel3X, posPanel3Y);
		drawDiffPanel(c, 3, posPanel4X, posPanel4Y);
		
		main.drawBitmap(c, bmpBtnBack, posBackX, posBackY);
		
		if (selectObject != null) {
			selectObject.drawBitmapSelect(c);
		}
		
		main.getHolder().unlockCanvasAndPost(c);
	}
	
	/**
	 * diff is 0-3 and shown one-based, so difficulty 0 draws 1. Counts under 1000 are split into
	 * hundreds, tens and units: 47 gives 0, 4, 7 and 305 gives 3, 0, 5. From 1000 up, three stars
	 * replace the digits because three places cannot hold the value.
	 */
	void drawDiffPanel(Canvas c, int diff, int posX, int posY) {
		main.drawBitmap(c, bmpDiffTile[diff], posX, posY);
		main.drawBitmap(c, bmpShuffle, posShuffleX, posY+posMargin);
		
		main.drawBitmap(c, bmpNumber[diff+1], posNumberX, posY+posMargin);
		 
		int clearCount = main.getGameSetting().getShuffleClearCount()[diff];
		if (clearCount < 1000) {
			int NO100 = clearCount/100;
			int NO10 = clearCount%100/10;
			int NO1 = clearCount%10;		
			main.drawBitmap(c, bmpNumber[NO100], posNumber100X, posY+posMargin);
			main.drawBitmap(c, bmpNumber[NO10], posNumber10X, posY+posMargin);
			main.drawBitmap(c, bmpNumber[NO1], posNumber1X, posY+posMargin);
		} else {
			main.drawBitmap(c, bmpNumberStar, posNumber100X, posY+posMargin);
			main.drawBitmap(c, bmpNumberStar, posNumber10X, posY+posMargin);
			main.drawBitmap(c, bmpNumberStar, posNumber1X, posY+posMargin);
		}
	}

	/**
	 * Returns VIEW_PANEL when a panel was hit and VIEW_TITLE for back, otherwise VIEW_NONE.
	 */
	public int touchEvent(int x, int y) {
		// Panels are tested before the back button, so an overlapping point resolves to a panel.
		for (int i = 0; i < bmpDiffTile.length; i++) {
			if (bmpDiffTile[i].containsPos(x, y)) {	
				clickDiff(i);
				return ViewMain.VIEW_PANEL;
			}
		}
		
		if (bmpBtnBack.containsPos(x, y)) {
			clickBack();
			return ViewMain.VIEW_TITLE;
		}
		
		return ViewMain.VIEW_NONE;
	}
	
	/**
	 * selectIndex 0-3 points at a panel and 4 at the back button; selectObject is null while the
	 * cursor is hidden.
	 */
	int selectIndex;
	DrawBitmap[] selectObjectArray;
	
	public int keyEvent(int keyCode, KeyEvent event) {
		// Only up, down and center are handled; left and right return VIEW_NONE with no change.
		switch (keyCode) {	
			// Up and down stop at the ends instead of wrapping, and each successful step also
			// shows a hidden cursor.
			case KeyEvent.KEYCODE_DPAD_UP:
				if (selectIndex > 0) {
					selectIndex--;
					selectObject = selectObjectArray[selectIndex];
				}
				break;
				
			case KeyEvent.KEYCODE_DPAD_DOWN:	
				if (selectIndex < selectObjectArray.length - 1) {
					selectIndex++;
					selectObject = selectObjectArray[selectIndex];
				}
				break;
				
			// Matches selectObject by identity against the controls touchEvent tests, so keys
			// reach the same handlers and return values as touches. With the cursor hidden, center
			// does nothing.
			case KeyEvent.KEYCODE_DPAD_CENTER:
				if (selectObject != null) {
					for (int i = 0; i < bmpDiffTile.length; i++) {
						if (selectObject == bmpDiffTile[i]) {
							clickDiff(i);
							return ViewMain.VIEW_PANEL;
						}
					}
					if (selectObject == bmpBtnBack) {
						clickBack();
						return ViewMain.VIEW_TITLE;
					}
				}
		}
		return ViewMain.VIEW_NONE;
	}
	
	/**
	 * Returns the cursor to the first panel; a hidden cursor stays hidden.
	 */
	public void initCursor() {
		selectIndex = 0;
		
		if (selectObject != null) {
			showCursor();
		}
	}
	
	public void showCursor() {
		selectObject = selectObjectArray[selectIndex];
	}
	
	public void hideCursor() {
		selectObject = null;
	}
	
	/**
	 * The difficulty goes in the second argument, the slot where ViewProblemNo passes the stage,
	 * and the third argument is always 0.
	 */
	void clickDiff(int diff) {
		main.vPanel.init(ViewMain.VIEW_SHUFFLE, diff, 0);
	}
	
	/**
	 * Only the cursor resets here; the caller leaves for the title on the returned VIEW_TITLE.
	 */
	void clickBack() {
		initCursor();
	}
}
