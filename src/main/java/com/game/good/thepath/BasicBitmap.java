/*
 * Loads a drawable resource at its own pixel size and optionally rescales it. The source size
 * stays in baseWidth/baseHeight and the current size in width/height, for DrawBitmap to read.
 */
package com.game.good.thepath;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

public class BasicBitmap {
	Bitmap bmp;
	int baseWidth;
	int baseHeight;
	int width;
	int height;
	
	public BasicBitmap(SurfaceView view, int res_id){
		this(view, res_id, 1.0f);
	}
	public BasicBitmap(SurfaceView view, int res_id, float ratio){
		bmp = getBitmap(view, res_id);
		baseWidth = bmp.getWidth();
		baseHeight = bmp.getHeight();
		// Ratios within 0.001 of 1 keep the decoded bitmap as it is, with no rescale.
		if( !BasicCanvas.isMedium(ratio) ) setRatio(ratio);
		else {
			width = baseWidth;
			height = baseHeight;
		}
	}
	public BasicBitmap(SurfaceView view, int res_id, int width, int height){
		bmp = getBitmap(view, res_id);
		baseWidth = bmp.getWidth();
		baseHeight = bmp.getHeight();
		if( baseWidth == width && baseHeight == height ) {
			this.width = baseWidth;
			this.height = baseHeight;
		}
		else resize(width, height);
	}
	public Bitmap getBitmap(SurfaceView view, int res_id){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With density scaling off, baseWidth/baseHeight are the resource's own pixel size, so a
		// ratio applies to that size alone.
		options.inScaled = false;
		return BitmapFactory.decodeResource(view.getResources(), res_id, options);
	}
	public void setRatio(float ratio){
		// Half a pixel is subtracted before scaling and the result is truncated: a 100-px side at
		// ratio 0.9 becomes (int)(99.5*0.9) = 89.
		resize((int)((baseWidth -0.5f) * ratio), (int)((baseHeight -0.5f) * ratio));
	}
	public void resize(int width, int height){
		// Sizes are clamped to at least 1 because createScaledBitmap needs positive dimensions;
		// bmp then refers to the new scaled bitmap.
		if (width <= 0) width = 1;
		if (height <= 0) height = 1;
		this.width = width;
		this.height = height;
		bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
	}
	public Bitmap getBitmap(){
		return bmp;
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
	public void recycle(){
		if( bmp != null ){
			bmp.recycle();
			bmp = null;
		}
	}
}
