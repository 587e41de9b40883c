/*
 * Picks one of five fixed design layouts, from 320x380 up to 1600x2200, for the current screen,
 * along with the scale factor that fits it. It then sets offsets that centre the scaled layout.
 * setSize must be called first: it fills width, height, base size, ratio and start positions,
 * which the position and draw helpers then use to place DrawBitmap objects and draw them.
 */
package com.game.good.thepath;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceView;

public class BasicCanvas extends SurfaceView{
	
	final static int SIZE_MEDIUM = 1;
	final static int SIZE_LARGE = 2;
	final static int SIZE_XLARGE = 3;
	final static int SIZE_XXLARGE = 4;
	final static int SIZE_XXXLARGE = 5;
	
	final static int DEFAULT_BASE_WIDTH = 320;
	final static int DEFAULT_BASE_HEIGHT = 380;
	final static int DEFAULT_BASE_LARGE_WIDTH = 480;
	final static int DEFAULT_BASE_LARGE_HEIGHT = 649;
	final static int DEFAULT_BASE_XLARGE_WIDTH = 800;
	final static int DEFAULT_BASE_XLARGE_HEIGHT = 1072;
	final static int DEFAULT_BASE_XXLARGE_WIDTH = 1200;
	final static int DEFAULT_BASE_XXLARGE_HEIGHT = 1624;
	final static int DEFAULT_BASE_XXXLARGE_WIDTH = 1600;
	final static int DEFAULT_BASE_XXXLARGE_HEIGHT = 2200;
	
	int width;
	int height;
	float ratio;
	int baseWidth;
	int baseHeight;
	int startPosX;
	int startPosY;
	int size;
	
	public BasicCanvas(Context context) {
		super(context);
	}
	
	public void setSize(int sw, int sh){
		width = sw;
		height = sh;		
		
		//최대 사이즈를 체크하여 베이스를 변경한다
		setRate();
		
		//스타트 포지션을 잡기 위해서 변경후의 가로 세로를 구한다
		float w2 = (float)sw * baseHeight / baseWidth;
		float h2 = (float)sh * baseWidth / baseHeight;
		
		//베이스의 어느쪽에서 포지션이 틀어지냐에 따라 스타트 포지션을 결정한다
		if( w2 > sh ){
			startPosX = (int)((width - h2) / 2.0f);
			startPosY = 0;
		}else{
			if( w2 < height ){
				startPosX = 0;
				startPosY = (int)((height - w2) / 2.0f);
			}else{
				startPosX = 0;
				startPosY = 0;
			}
		}
		
	}
	
	/**
	 * Chooses the layout whose fit ratio is at most 1 and closest to it, which is the largest
	 * layout that is not enlarged. If every ratio exceeds 1, the 1600x2200 default stays and is
	 * scaled up. For 1080x1920 the ratios are 3.375, 2.25, 1.35, 0.9 and 0.675, so f = 0.1 at
	 * index 3 wins and the 1200x1624 layout is used at 0.9.
	 */
	void setRate(){
		
		//베이스 사이즈 구하기
		float[] rates = new float[5];
		rates[0] = checkRate(DEFAULT_BASE_WIDTH,DEFAULT_BASE_HEIGHT);
		rates[1] = checkRate(DEFAULT_BASE_LARGE_WIDTH,DEFAULT_BASE_LARGE_HEIGHT);
		rates[2] = checkRate(DEFAULT_BASE_XLARGE_WIDTH,DEFAULT_BASE_XLARGE_HEIGHT);
		rates[3] = checkRate(DEFAULT_BASE_XXLARGE_WIDTH,DEFAULT_BASE_XXLARGE_HEIGHT);
		rates[4] = checkRate(DEFAULT_BASE_XXXLARGE_WIDTH,DEFAULT_BASE_XXXLARGE_HEIGHT);
		
		baseWidth = DEFAULT_BASE_XXXLARGE_WIDTH;
		baseHeight = DEFAULT_BASE_XXXLARGE_HEIGHT;
		size = SIZE_XXXLARGE;
		ratio = rates[4];
		
		float delta = 10000f;
		for(int i=0; i<rates.length; i++){
			float f = 1 - rates[i];
			// On a tie the earlier, smaller layout is kept, because delta must be strictly greater
			// than f.
			if( f >= 0 && delta > f ){
				switch(i){
				case 0:
					baseWidth = DEFAULT_BASE_WIDTH;	
					baseHeight = DEFAULT_BASE_HEIGHT;
					size = SIZE_MEDIUM;
					ratio = rates[0];
					break;
				case 1:
					baseWidth = DEFAULT_BASE_LARGE_WIDTH;	
					baseHeight = DEFAULT_BASE_LARGE_HEIGHT;
					size = SIZE_LARGE;
					ratio = rates[1];
					break;
				case 2:
					baseWidth = DEFAULT_BASE_XLARGE_WIDTH;	
					baseHeight = DEFAULT_BASE_XLARGE_HEIGHT;
					size = SIZE_XLARGE;
					ratio = rates[2];
					break;
				case 3:
					baseWidth = DEFAULT_BASE_XXLARGE_WIDTH;	
					baseHeight = DEFAULT_BASE_XXLARGE_HEIGHT;
					size = SIZE_XXLARGE;
					ratio = rates[3];
					break;
				case 4:
					baseWidth = DEFAULT_BASE_XXXLARGE_WIDTH;	
					baseHeight = DEFAULT_BASE_XXXLARGE_HEIGHT;
					size = SIZE_XXXLARGE;
					ratio = rates[4];
					break;
				}
				delta = f;
			}
		}
	}
	
	//변환= 사용되어진 사이즈 체크. 가로 세로 중 안쪽에 들어가는 체크
	float checkRate(int w, int h){
		// Returns the uniform scale that fits a w x h layout on the screen. wh is the layout's
		// height at full screen width; if that overflows the screen height, the height sets the
		// scale instead. Results near 1 snap to exactly 1, which makes f equal 0 in setRate.
		float ratio = 1.0f;
	
		//1실제가로 : 2실제세로 - 1지정가로 : 2지정세로
		// 1감소(1.0 미만) 증가(1.0 이상)
		float wh = (float)width * h / w;
		if( wh > height ) ratio = (float)height / h;
		else ratio = (float)width / w;
		if( isMedium(ratio) ) ratio = 1.0f;
		return ratio;
	}
	
	public float getRatio(){
		return ratio;
	}	
	public int size(){
		return size;
	}	
	public int getStartPosX(){
		return startPosX;
	}
	public int getStartPosY(){
		return startPosY;
	}
	public int getCanvasHeight(){
		return height;
	}
	public int getCanvasWidth(){
		return width;
	}
	public int getBaseHeight(){
		return baseHeight;
	}
	public int getBaseWidth(){
		return baseWidth;
	}
	public void setPosition(DrawBitmap db, int x, int y){
		// x and y are design coordinates scaled by ratio; the offset is passed separately, and
		// DrawBitmap adds it at draw time.
		db.setPosition(startPosX, startPosY, (int)(x * ratio), (int)(y * ratio));
	}
	public void setPositionNotRatio(DrawBitmap db, int x, int y){
		// Here x and y are already pixels relative to the content origin, so only the offset is
		// applied.
		db.setPosition(startPosX, startPosY, x, y);
	}
	public void drawBitmap(Canvas canvas, DrawBitmap db, int x, int y){
		setPosition(db, x, y);
		db.drawBitmap(canvas);
	}
	public void drawBitmap2(Canvas canvas, DrawBitmapTile dbt, int x, int y){
		setPosition(dbt, x, y);
		dbt.drawBitmap2(canvas);
	}	
	public void drawBitmapNotRatio(Canvas canvas, DrawBitmap db, int x, int y){
		setPositionNotRatio(db, x, y);
		db.drawBitmap(canvas);
	}	
	public void drawBitmap2NotRatio(Canvas canvas, DrawBitmapTile dbt, int x, int y){
		setPositionNotRatio(dbt, x, y);
		dbt.drawBitmap2(canvas);
	}	
	public void drawBitmapSelect(Canvas canvas, DrawBitmap db){
		// Draws at whatever position db already holds, so a position must have been set earlier.
		db.drawBitmapSelect(canvas);
	}
    public int getStartCenterPos(int grid_width, int num){
    	// Gives the offset that centres num cells of grid_width across the scaled content width,
    	// measured from startPosX. For example, base 1200 at 0.9 gives 1080, and 5 cells of 100
    	// start at 290.
    	int contents_width = (int)( getBaseWidth() * getRatio() );
    	return (int)((contents_width - ( grid_width * num ) ) / 2.0f);
    }
    public int getStartMiddlePos(int start_pos, int end_pos, int grid_height, int num){
    	// Centres the cells vertically in the same way, within the scaled band between start_pos
    	// and end_pos, which are design coordinates.
    	int contents_height = (int)( ( end_pos- start_pos ) * getRatio() );
    	return (int)((contents_height - ( grid_height * num ) ) / 2.0f);
    }
	
    public static boolean isMedium(double ratio){
    	return ratio <= 1.001f && ratio >= 0.999f;
    }
}
