/*
 * Walks every screen with the D-pad alone: title, shuffle menu, problem sets, problem numbers and
 * a board, checking selectObject after each run of keys. At an edge, extra presses keep the cursor
 * on the last control instead of moving it, and the repeated keys rely on this. It ends by
 * checking that key focus can leave the game area for the banner's row.
 */
package com.game.good.thepath;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Keyboard and D-pad. The window is out of touch mode, as a phone's is once a key is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @Test
    public void keysMoveOverEveryScreenAndFocusReachesTheBanner() {
        ThePath activity = Play.start().get();
        ViewMain main = activity.main;
        // The first key only shows the cursor, and the second up cannot go above shuffle.
        Play.key(activity, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP);
        assertSame(main.vTitle.bmpBtnShuffle, main.vTitle.selectObject);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(main.vTitle.bmpBtnQuit, main.vTitle.selectObject);

        Play.key(activity, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 6; i++) Play.key(activity, KEYCODE_DPAD_DOWN);
        assertSame(main.vShuffle.bmpBtnBack, main.vShuffle.selectObject);
        Play.key(activity, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);

        ViewProblem problem = main.vProblem;
        // Left and up at the first tile leave it selected.
        Play.key(activity, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_UP);
        assertSame(problem.bmpTile[0], problem.selectObject);
        Play.key(activity, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(problem.bmpTile[8], problem.selectObject);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(problem.bmpBtnBack, problem.selectObject);
        // Up from back returns to tile 8, which opens set 8.
        Play.key(activity, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
        assertEquals(8, main.vProblemNo.stage);

        ViewProblemNo numbers = main.vProblemNo;
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(numbers.bmpArrow[1], numbers.selectObject);
        Play.key(activity, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_CENTER);
        assertEquals(1, numbers.page);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(numbers.bmpBtnBack, numbers.selectObject);
        Play.key(activity, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);

        ViewPanel panel = main.vPanel;
        assertEquals(ViewMain.VIEW_PANEL, main.viewState);
        // Five right-up pairs pin the cursor at the top of column 4, and four downs then bring it
        // to cell 4, 4.
        for (int i = 0; i < 5; i++) Play.key(activity, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(panel.bmpPanel[4][4], panel.selectObject);
        // Down from the last row moves to the piles, and seven rights stop on the last of the six
        // pile tiles, index 5.
        Play.key(activity, KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 7; i++) Play.key(activity, KEYCODE_DPAD_RIGHT);
        assertSame(panel.bmpPathTile[5], panel.selectObject);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertSame(panel.bmpBtnBack, panel.selectObject);
        Play.key(activity, KEYCODE_DPAD_CENTER);
        assertEquals(ViewMain.VIEW_PROBLEM_NO, main.viewState);

        // ll1 keeps view focus, and a down focus search from it finds ll2, the row that holds the
        // banner, so keys can reach it.
        LinearLayout ll1 = activity.findViewById(R.id.ll1);
        LinearLayout ll2 = activity.findViewById(R.id.ll2);
        assertTrue(ll1.isFocused());
        assertSame(ll2, ll1.focusSearch(View.FOCUS_DOWN));
    }
}
