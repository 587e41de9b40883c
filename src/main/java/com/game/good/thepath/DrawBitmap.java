/*
 * Holds one image, an optional selected-state image, a draw position and a clickable rectangle.
 * BasicCanvas sets the position, and that one position drives both drawing and hit testing. The
 * screen location is posX + startX, posY + startY, where startX/startY are the canvas offsets and
 * posX/posY are the already-scaled offsets within the content.
 */
package com.game.good.thepath;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawBitmap {
	Bitmap bmp;
	Bitmap bmpSelect;
	int baseWidth;
	int baseHeight;
	int width;
	int height;
	int startX;	
	int startY;
	int posX;
	int posY;
	int clickWidth;
	int clickHeight;
	
	public DrawBitmap(BasicBitmap bb){
		this(bb, null);
	}
	public DrawBitmap(BasicBitmap bb, BasicBitmap bbs){
		// Bitmap references and sizes are read only once; a later resize of the BasicBitmap gives
		// it a new bitmap that this object does not see.
		bmp = bb.getBitmap();
		baseWidth = bb.getBaseWidth();
		baseHeight = bb.getBaseHeight();
		width = bb.getWidth();
		height = bb.getHeight();
		
		// The click area matches the drawn size until setClickArea changes it.
		clickWidth = width;
		clickHeight = height;
		startX = 0;	
		startY = 0;
		posX = 0;
		posY = 0;
		// Without bbs, bmpSelect stays null, so drawBitmapSelect has an image to draw only when a
		// selected image was given.
		if( bbs != null ) bmpSelect = bbs.getBitmap();
	}
	public Bitmap getBitmap(){
		return bmp;
	}
	public Bitmap getBitmapSelect(){
		return bmpSelect;
	}	
	public int getBaseWidth(){
		return baseWidth;
	}
	public int getBaseHeight(){
		return baseHeight;
	}
	public void setWidth(int width){
		this.width = width;
	}
	public int getWidth(){
		return width;
	}
	public void setHeight(int height){
		this.height = height;
	}
	public int getHeight(){
		return height;
	}
	public int getStartX(){
		return startX;
	}	
	public int getStartY(){
		return startY;
	}	
	public void setPosX(int posX){
		this.posX = posX;
	}
	public int getPosX(){
		return posX;
	}
	public void setPosY(int posY){
		this.posY = posY;
	}
	public int getPosY(){
		return posY;
	}
	public void setPosition(int startX, int startY, int posX, int posY){
		this.startX = startX;
		this.startY = startY;
		this.posX = posX;
		this.posY = posY;
	}
	public void setClickArea(int clickWidth, int clickHeight){
		this.clickWidth = clickWidth;
		this.clickHeight = clickHeight;
	}
	public void drawBitmap(Canvas canvas){
		canvas.drawBitmap(bmp, posX + startX, posY + startY, null);
	}
	public void drawBitmapSelect(Canvas canvas){
		canvas.drawBitmap(bmpSelect, posX + startX, posY + startY, null);
	}
	public boolean containsPos(int x, int y){
		// Both edges are inclusive, so a 10-px wide area at x 0 accepts x from 0 to 10.
		if( posX + startX <= x && posX + startX + clickWidth >= x &&
			posY + startY <= y && posY + startY + clickHeight >= y ) return true;
		else return false;
	}
}
