/*
 * Game surface that switches between the title, problem, problem number, panel and shuffle screens
 * according to viewState. Drawing, touches and key presses go to the screen that matches
 * viewState. A handler returns the next screen, or VIEW_NONE to stay, and VIEW_FINISH tears the
 * surface down and closes the activity. The screens share the engine, setting and bitmap manager
 * exposed through the getters. Nothing is drawn or handled until createData gives the canvas a
 * size, and finish resets that size to zero so that later events do nothing.
 */
package com.game.good.thepath;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class ViewMain extends BasicCanvas implements SurfaceHolder.Callback {
	
	/**
	 * Owning activity, cast from the constructor's Context, so only a ThePath can build this view.
	 */
	ThePath context;

	//ゲームエンジン
	GameEngine engine;
	//セーブデータ
	GameSetting setting;
	//ビットマップ関連
	BitmapManager bitmapManager;

    //画面種別
    public final static int VIEW_NONE = 0;
    public final static int VIEW_TITLE = 1;
    public final static int VIEW_PROBLEM = 2;
    public final static int VIEW_PROBLEM_NO = 3;
    public final static int VIEW_PANEL = 4;
    public final static int VIEW_SHUFFLE = 5;
    /**
     * VIEW_NONE also serves as the "no change" result from the screens' handlers, so a handler can
     * never switch to it. VIEW_FINISH is negative, so it differs from every screen value.
     */
    public final static int VIEW_FINISH = -1;
    //現在描画すべきビュー
    int viewState = VIEW_TITLE;
    //ビュー一覧
    ViewTitle vTitle;
    ViewProblem vProblem;
    ViewProblemNo vProblemNo;
    ViewPanel vPanel;
    ViewShuffle vShuffle;
    //キーを使用しているかどうか
    boolean useKey;

    public ViewMain(Context c) {
    	super(c);
    	
    	context = (ThePath)c;
    	
        vTitle = new ViewTitle(this);
        vProblem = new ViewProblem(this);
        vProblemNo = new ViewProblemNo(this);
        vPanel = new ViewPanel(this);
        vShuffle = new ViewShuffle(this);
        // setting.load() runs here, so the screens see the loaded settings from the start.
        engine = new GameEngine();
        setting = new GameSetting(context);
        setting.load();

        //キー未使用状態にする
        useKey = false;

        clean = false;
        //コールバック生成
        getHolder().addCallback(this);
    }
    
    //データの生成
    public void createData(int w, int h) {
        //キャンバスのサイズ
        setSize(w, h);
        //ビットマップ生成
        resizeBitmap();

        //画像も生成されたので初めて描画する
        drawView();
    }

    /**
     * Replaces the bitmap manager first and then has each screen build its bitmaps. createData
     * calls this after setSize, so the new canvas size is already in place.
     */
    public void resizeBitmap() {
        //横幅別にビットマップを生成
        bitmapManager = new BitmapManager(this);

        //各View別にBitmap生成
        vTitle.initBitmap();
        vShuffle.initBitmap();
        vPanel.initBitmap();
        vProblem.initBitmap();
        vProblemNo.initBitmap();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	//画像を表示する
    	drawView();
    }
	
    @Override
    public void surfaceChanged(SurfaceHolder holder,int format,int w,int h){
    	//画像表示処理
    	drawView();
    }
	
    @Override
    public void surfaceDestroyed(SurfaceHolder holder){
    }
	
    /**
     * Draws only the current screen. It returns without drawing while width or height is 0, which
     * is the case before the first createData and after finish.
     */
    public void drawView() {
    	//キャンバスが生成された場合にのみ描画する
        if ((width == 0) || (height == 0)) return;

    	//画面種別ごとに描画する
    	switch(viewState) {
    	case VIEW_NONE:
    		break;
    	case VIEW_TITLE:
    		vTitle.drawView();
    		break;
    	case VIEW_PROBLEM:
    		vProblem.drawView();
    		break;
    	case VIEW_PROBLEM_NO:
    		vProblemNo.drawView();
    		break;
    	case VIEW_PANEL:
    		vPanel.drawView();
    		break;
    	case VIEW_SHUFFLE:
    		vShuffle.drawView();
    		break;
    	}
    }
	
    @Override
    public boolean onTouchEvent(MotionEvent event){
    	// Only the initial press is acted on; moves and releases are consumed by returning true,
    	// so one tap triggers one action.
    	if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
    	if ((width == 0) || (height == 0)) return true;

    	//キーを使用している状態の場合には解除してからタッチ動作
    	if (useKey == true) {
            //キーの使用状態の初期化
            vTitle.hideCursor();
            vProblem.hideCursor();
            vProblemNo.hideCursor();
            vPanel.hideCursor();
            vShuffle.hideCursor();
            useKey = false;
        }
    	
        // Stays VIEW_NONE for an unrecognised viewState, which leaves the current screen
        // unchanged.
        int nextState = VIEW_NONE;
        switch(viewState) {
        case VIEW_NONE:
            break;
        case VIEW_TITLE:
            nextState = vTitle.touchEvent((int)event.getX(),(int)event.getY());
            break;
        case VIEW_PROBLEM:
            nextState = vProblem.touchEvent((int)event.getX(),(int)event.getY());
            break;
        case VIEW_PROBLEM_NO:
            nextState = vProblemNo.touchEvent((int)event.getX(),(int)event.getY());
            break;
        case VIEW_PANEL:
            nextState = vPanel.touchEvent((int)event.getX(),(int)event.getY());
            break;
        case VIEW_SHUFFLE:
            nextState = vShuffle.touchEvent((int)event.getX(),(int)event.getY());
            break;
        }
        if (nextState != VIEW_NONE) {
            viewState = nextState;
        }
    	// finish sets the screens to null, so the method returns at once instead of drawing.
    	if (viewState == VIEW_FINISH) {
            //タッチイベントを終了し、Activity終了
            finish();
            return true;
    	} else {
            drawView();
    	}
    	
    	return true;
    }
    
    public boolean keyDown(int keyCode,KeyEvent event){
        //動作しない場合には処理しない
        if ((width == 0) || (height == 0)) {
            return true;
    	}
        
        // After touch use, the first key press only shows every screen's cursor and redraws. It is
        // not passed to the screen, so the key that reveals the cursor does not also move or
        // select.
        if (useKey == false) {
            //キー使用状態にする
            vTitle.showCursor();
            vShuffle.showCursor();
            vProblem.showCursor();
            vProblemNo.showCursor();
            vPanel.showCursor();
            useKey = true;
            drawView();
            return true;
        }
        
        int nextState = VIEW_NONE;
        switch(viewState) {
        case VIEW_NONE:
            break;
        case VIEW_TITLE:
            nextState = vTitle.keyEvent(keyCode,event);
            break;
        case VIEW_PROBLEM:
            nextState = vProblem.keyEvent(keyCode,event);
            break;
        case VIEW_PROBLEM_NO:
            nextState = vProblemNo.keyEvent(keyCode,event);
            break;
        case VIEW_PANEL:
            nextState = vPanel.keyEvent(keyCode,event);
            break;
        case VIEW_SHUFFLE:
            nextState = vShuffle.keyEvent(keyCode,event);
            break;
        }
        
    	if (nextState != VIEW_NONE) {
            viewState = nextState;
    	}
    	if (viewState == VIEW_FINISH) {
            //キーイベントを終了し、Activity終了
            finish();
            return true;
    	} else {
            drawView();
    	}
    	
        return true;
    }
    
    public GameEngine getGameEngine() {
        return engine;
    }
    
    public GameSetting getGameSetting() {
        return setting;
    }
    
    public BitmapManager getBitmapManager() {
        return bitmapManager;
    }
    
    public void setViewState(int state) {
        viewState = state;
    }
    
    public boolean getUseKey() {
        return useKey;
    }
    
    boolean clean;
    
    /**
     * Frees the bitmaps and removes the surface callback, then clears the references and the
     * canvas size, so any event handled after this returns early.
     */
    public void finish() {
        // Makes finish run once: later calls neither recycle bitmaps again nor call the activity's
        // finish a second time.
        if (clean == true) return;
        
        if (bitmapManager != null) {
            bitmapManager.recycleAll();
        }
        getHolder().removeCallback(this);
        engine = null;
        setting = null;
        vTitle = null;
        vProblem = null;
        vProblemNo = null;
        vPanel = null;
        vShuffle = null;
        width = 0;
        height = 0;
        clean = true;
        
        // The activity is finished last, after this view has released its bitmaps and callback.
        context.finish();
    }
}
