/*
 * Adds a second image drawn at the same position as the first; BasicCanvas.drawBitmap2 draws it
 * instead of the first image. bb2 is required.
 */
package com.game.good.thepath;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawBitmapTile extends DrawBitmap {
	Bitmap bmp2;
	
	public DrawBitmapTile(BasicBitmap bb, BasicBitmap bb2) {
		this(bb, bb2, null);
	}
	public DrawBitmapTile(BasicBitmap bb, BasicBitmap bb2, BasicBitmap bbs) {
		super(bb, bbs);
		bmp2 = bb2.getBitmap();
	}	
	public Bitmap getBitmap2(){
		return bmp2;
	}
	public void drawBitmap2(Canvas canvas){
		canvas.drawBitmap(bmp2, posX + startX, posY + startY, null);
	}
}
