/*
 * Hosts the game: the activity inflates its layout, creates the ViewMain game surface and places
 * an ad banner in a second layout. The game surface is added to ll1 only once the window gains
 * focus with a new measured size, and its height is that layout's height minus the banner height.
 * D-pad, Enter and Space presses are forwarded to the surface. The current screen and the puzzle
 * state held by ViewMain, its sub-views and its engine are written to the instance state bundle
 * and read back from it, so they survive when the activity is recreated.
 */
package com.game.good.thepath;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ThePath extends Activity {
	
    /**
     * Banner height in density-independent pixels. onWindowFocusChanged converts it to pixels and
     * subtracts it from the game area's height.
     */
    public static int ADMOB_SIZE = 50;

    //Admobに関する情報
    String MY_ADMOB_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Ad banner created in loadAdMob, then paused, resumed and destroyed along with the activity.
     */
    AdView viewAdMob;
	
    /**
     * Game surface created in onCreate; the handlers below check it for null before using it.
     */
    ViewMain main;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadAdMob runs, because that method looks up ll2 to hold
        // the banner.
        setContentView(R.layout.main);
        
        //メイン画面
        main = new ViewMain(this);
        
        //Admobをロードする
        loadAdMob();
    }
	
    /**
     * The ads SDK is initialized on a separate thread with an empty completion callback, and ad
     * audio is muted and set to volume zero on that thread. Meanwhile, on the calling thread, the
     * consent helper is started and a standard banner is added to ll2 and asked to load an ad.
     */
    void loadAdMob() {
        new Thread(() -> {
            MobileAds.initialize(ThePath.this, initializationStatus -> { });
            //音を完全にミュートにする
            MobileAds.setAppMuted(true);
            MobileAds.setAppVolume(0.0f);
        }).start();

        //Consent対応
        consent = new AdConsent(this);
        consent.init();

        viewAdMob = new AdView(this);
        viewAdMob.setAdSize(AdSize.BANNER);
        viewAdMob.setAdUnitId(MY_ADMOB_UNIT_ID);
        LinearLayout ll = findViewById(R.id.ll2);
        ll.addView(viewAdMob);
        AdRequest adRequest = new AdRequest.Builder().build(); 
        viewAdMob.loadAd(adRequest);
    }
	
    AdConsent consent;

    @Override
    public void onStart() {
        super.onStart();
    }
	
    @Override
    public void onDestroy() {
        if (viewAdMob != null) viewAdMob.destroy();
    	
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super and resumed after super, so ad activity stops and
        // starts inside the activity's own pause and resume.
        if (viewAdMob != null) viewAdMob.pause();
    	
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (viewAdMob != null) viewAdMob.resume();
    }
	
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Only the D-pad directions, centre, Enter and Space reach the game. Enter and Space are
        // mapped to the centre key, so the screens handle a single select code. The game's keyDown
        // result is ignored, and every key returns super's result.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) ||
        		(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) ||
        		(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
        		(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ||
        		(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) ||
        		(keyCode == KeyEvent.KEYCODE_ENTER) ||
        		(keyCode == KeyEvent.KEYCODE_SPACE)) {
            int key = keyCode;
            if ((keyCode == KeyEvent.KEYCODE_ENTER) ||
            		(keyCode == KeyEvent.KEYCODE_SPACE)) {
                key = KeyEvent.KEYCODE_DPAD_CENTER;
            }
            if (main != null) main.keyDown(key,event);
            
            //keyboard event, focus AdMob
            setAdmobFocus();
        }
        return super.onKeyDown(keyCode,event);
    }
	
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the visible screen, the problem page and stage, the panel screen's state and the
        // engine's three grids. Grid keys take the form Panel_j_i, PanelCheck_j_i and
        // PanelData_j_i, so cell [2][3] of panel is stored as Panel_2_3. The loops assume each
        // grid is at least 5 by 5.
        super.onSaveInstanceState(outState);
        
        //保存すべきデータを保存する
        //データがすべてそろっていなければ保存しない
        if (main == null) return;
        
        //今いる画面
        outState.putInt("ViewState", main.viewState);
        //問題セット
        outState.putInt("ProblemNoPage", main.vProblemNo.page);
        outState.putInt("ProblemNoStage", main.vProblemNo.stage);
        //実行中の状態
        outState.putInt("PanelReturnViewState", main.vPanel.returnViewState);
        outState.putInt("PanelStage", main.vPanel.stage);
        outState.putInt("PanelNo", main.vPanel.no);
        outState.putInt("PanelSelectedIndex", main.vPanel.selectedIndex);
        outState.putInt("PanelClearedCount", main.vPanel.clearedCount);
        //ゲームのデータ
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                outState.putInt("Panel_" + j + "_" + i, main.engine.panel[j][i]);
            }
        }
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                outState.putInt("PanelCheck_" + j + "_" + i, main.engine.check[j][i]);
            }
        }
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                outState.putInt("PanelData_" + j + "_" + i, main.engine.data[j][i]);
            }
        }
    }
	
    /**
     * Android calls this after onCreate has built main, so the saved values overwrite the newly
     * created state. The key names must match onSaveInstanceState exactly, because getInt returns
     * 0 for a missing key.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        //前回の状態を復元
        super.onRestoreInstanceState(savedInstanceState);
    	
        //復元されたデータによりデータを書き戻す
        //復元すべきデータがそろっていない場合には何もしない
        if (main == null) return;
    	
        //保存されたデータを復元
        //今いる画面
        main.viewState = savedInstanceState.getInt("ViewState");
        //問題セット
        main.vProblemNo.page = savedInstanceState.getInt("ProblemNoPage");
        main.vProblemNo.stage = savedInstanceState.getInt("ProblemNoStage");
        //実行中の状態
        main.vPanel.returnViewState = savedInstanceState.getInt("PanelReturnViewState");
        main.vPanel.stage = savedInstanceState.getInt("PanelStage");
        main.vPanel.no = savedInstanceState.getInt("PanelNo");
        main.vPanel.selectedIndex = savedInstanceState.getInt("PanelSelectedIndex");
        main.vPanel.clearedCount = savedInstanceState.getInt("PanelClearedCount");
        //ゲームのデータ
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                main.engine.panel[j][i] = savedInstanceState.getInt("Panel_" + j + "_" + i);
            }
        }
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                main.engine.check[j][i] = savedInstanceState.getInt("PanelCheck_" + j + "_" + i);
            }
        }
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                main.engine.data[j][i] = savedInstanceState.getInt("PanelData_" + j + "_" + i);
            }
        }
    }
    
    /**
     * Makes the game layout ll1 focusable and gives it focus, with downward focus leading to the
     * banner's ll2, so D-pad navigation can move from the game to the ad.
     */
    public void setAdmobFocus() {
        LinearLayout ll = findViewById(R.id.ll1);
        ll.setNextFocusDownId(R.id.ll2);
        ll.setFocusable(true);
        ll.requestFocus();
    }
    
    /**
     * Last size of ll1 seen in onWindowFocusChanged. Starting at 0 means the first nonzero
     * measurement triggers setup, and an unchanged size skips it.
     */
    int w = 0;
    int h = 0;

    @Override    
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        
        //CheckMainView
        if (main == null) return;
        LinearLayout ll = findViewById(R.id.ll1);
        //レイアウトのサイズを確認する
        int nw = ll.getWidth();
        int nh = ll.getHeight();
        //これらの値に変化があれば、サイズの変更処理をする
        if ((w != nw) || (h != nh)) {
            synchronized(this) {
                w = nw;
                h = nh;
                //広告と高さの処理
                float scale = getResources().getDisplayMetrics().density;
                // Converts the banner height to pixels with rounding. At density 2.0 this is
                // (int)(50 × 2.0 + 0.5) = 100 px, so a 1080 × 1800 ll1 gives the game a 1080 ×
                // 1700 canvas.
                int sh = (int)(ADMOB_SIZE * scale + 0.5f);
                //キャンバスサイズを調整
                main.createData(w, h - sh);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h - sh);
                main.setLayoutParams(params);
                // The view is added only on the first resize; later size changes only update its
                // layout parameters.
                if (main.getParent() == null) ll.addView(main);
            }
        }
    }
}
