package com.game.good.thepath;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as a player does: start and focus, keys through ThePath.onKeyDown, touches on
 * ViewMain.
 */
class Play {
    static ActivityController<ThePath> start() {
        // Focus is given after setup, as the host does it. The game area is sized then.
        return Robolectric.buildActivity(ThePath.class).setup().windowFocusChanged(true);
    }

    static void key(ThePath activity, int... keyCodes) {
        for (int keyCode : keyCodes) {
            // onKeyDown is called directly with no key-up, so only key-down handling is exercised.
            activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }

    /** Touches the middle of a control where it was last drawn. */
    static void touch(ThePath activity, DrawBitmap control) {
        // Screen position = layout offset + drawn position + half the size.
        int x = control.getStartX() + control.getPosX() + control.getWidth() / 2;
        int y = control.getStartY() + control.getPosY() + control.getHeight() / 2;
        activity.main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** On a board, picks pile p and places its piece on cell x, y, by keys. */
    static void place(ThePath activity, int p, int x, int y) {
        ViewPanel panel = activity.main.vPanel;
        while (panel.selectType == 0) key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        while (panel.selectPathTileIndex < p) key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        while (panel.selectPathTileIndex > p) key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // Centre picks the pile. Up returns to the board's bottom row, so y below only has to go
        // up.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_UP);
        while (panel.selectPosXIndex < x) key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        while (panel.selectPosXIndex > x) key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        while (panel.selectPosYIndex > y) key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Fills every open cell of the board with its piece of the solution, by keys. */
    static void solve(ThePath activity) {
        GameEngine engine = activity.main.engine;
        List<int[]> moves = new ArrayList<>();
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                if (engine.check[x][y] == 0) moves.add(new int[] {engine.panel[x][y], x, y});
            }
        }
        // the last move solves the board, and the next board may take its place at once
        for (int[] move : moves) place(activity, move[0], move[1], move[2]);
    }
}
