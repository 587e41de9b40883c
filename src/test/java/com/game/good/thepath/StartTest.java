/*
 * Starts ThePath with setup and a window-focus change, then checks that the title screen is up and
 * that ViewMain fills ll1 less the banner's height.
 */
package com.game.good.thepath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as its host does: build ThePath, then give the window focus.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTitleInGameArea() {
        ThePath activity = Robolectric.buildActivity(ThePath.class).setup().windowFocusChanged(true).get();

        LinearLayout ll1 = activity.findViewById(R.id.ll1);
        LinearLayout ll2 = activity.findViewById(R.id.ll2);
        ViewMain main = activity.main;
        // ADMOB_SIZE is in dp and is turned into pixels with rounding; for example, density 1.5
        // turns 50 dp into 75 px.
        int banner = (int) (ThePath.ADMOB_SIZE * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertSame(ll1, main.getParent());
        assertEquals(ll1.getWidth(), main.getCanvasWidth());
        assertEquals(ll1.getHeight() - banner, main.getCanvasHeight());
        assertEquals(ll1.getWidth(), main.getLayoutParams().width);
        assertEquals(ll1.getHeight() - banner, main.getLayoutParams().height);
        assertTrue(ll2.getChildAt(0) instanceof AdView);
        // The default test screen gets size class SIZE_MEDIUM, and the title bitmap of its set is
        // loaded.
        assertEquals(BasicCanvas.SIZE_MEDIUM, main.size());
        assertTrue(main.getBitmapManager().bmpTitle.getBitmap() != null);
        assertEquals(ViewMain.VIEW_TITLE, main.viewState);
        // Prints the measured area, size class and ratio to the test output.
        System.out.println("ThePath started: game area " + main.getCanvasWidth() + "x" + main.getCanvasHeight()
                + ", size class " + main.size() + ", ratio " + main.getRatio() + ", title screen");
    }
}
