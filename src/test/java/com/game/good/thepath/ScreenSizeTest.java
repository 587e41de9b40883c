/*
 * Starts ThePath on chosen screen qualifiers and checks how ViewMain fits its fixed base layout
 * into the game area. startAndCheckFit holds the rules every screen must keep: the base times
 * ratio fits the canvas, the bitmap set matches the base, and the leftover space is split evenly.
 * Each test then checks the size class that was picked.
 */
package com.game.good.thepath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The size class and bitmap set are picked from the game area that ThePath gives ViewMain.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest {

    /** The picked base fits the game area, the bitmap set is the base's, and the content is centred. */
    static ViewMain startAndCheckFit() {
        ViewMain main = Play.start().get().main;
        float ratio = main.getRatio();
        // One pixel of slack absorbs float rounding.
        assertTrue(main.getBaseWidth() * ratio <= main.getCanvasWidth() + 1);
        assertTrue(main.getBaseHeight() * ratio <= main.getCanvasHeight() + 1);
        assertEquals(main.getBaseWidth(), main.getBitmapManager().bmpTitle.getBaseWidth());
        // The start offset is half the unused width or height, which centres the content.
        assertEquals((main.getCanvasWidth() - main.getBaseWidth() * ratio) / 2, main.getStartPosX(), 1f);
        assertEquals((main.getCanvasHeight() - main.getBaseHeight() * ratio) / 2, main.getStartPosY(), 1f);
        return main;
    }

    @Test
    @Config(qualifiers = "w640dp-h874dp-mdpi")
    public void screenOfTheBaseShapeScalesByWidth() {
        ViewMain main = startAndCheckFit();
        // At mdpi the 874 dp screen leaves 760 px for the game area, and the default base fills
        // the 640 px width at rate 2.0.
        assertEquals(640, main.getCanvasWidth());
        assertEquals(760, main.getCanvasHeight());
        assertEquals(2.0f, main.checkRate(BasicCanvas.DEFAULT_BASE_WIDTH, BasicCanvas.DEFAULT_BASE_HEIGHT), 0f);
        assertEquals(BasicCanvas.SIZE_XLARGE, main.size());
    }

    @Test
    @Config(qualifiers = "w1000dp-h874dp-mdpi")
    public void widerScreenIsCentredAcross() {
        ViewMain main = startAndCheckFit();
        // Here height limits the scale, so spare width appears on both sides and none above.
        assertTrue(main.getStartPosX() > 0);
        assertEquals(0, main.getStartPosY());
    }

    @Test
    public void resizedWindowResizesTheGameArea() {
        ActivityController<ThePath> controller = Play.start();
        ThePath activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at 480 by 700, and the focus change makes ThePath
        // size the game area again.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 700);
        LinearLayout ll1 = activity.findViewById(R.id.ll1);
        int height = ll1.getHeight();
        controller.windowFocusChanged(true);

        // ll1 still holds a single child after the resize.
        assertEquals(1, ll1.getChildCount());
        assertEquals(480, activity.main.getCanvasWidth());
        assertEquals(height - ThePath.ADMOB_SIZE, activity.main.getCanvasHeight());
        assertEquals(BasicCanvas.SIZE_LARGE, activity.main.size());
    }
}
