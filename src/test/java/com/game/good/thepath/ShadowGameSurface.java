package com.game.good.thepath;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands for the phone's surface: lockCanvas draws into a bitmap of the game area's size, so each
 * screen is really drawn and its hit areas get their places. Needs NATIVE graphics.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
    Bitmap frame;

    final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            // The bitmap is made at the first lock with the game area's size at that time. Later
            // locks reuse it.
            if (frame == null) {
                BasicCanvas view = (BasicCanvas) realView;
                // ARGB_8888 keeps exact pixels for the comparisons in JobsTest.shows.
                frame = Bitmap.createBitmap(view.getCanvasWidth(), view.getCanvasHeight(), Bitmap.Config.ARGB_8888);
            }
            // like a surface's canvas, it has no density, so bitmaps are drawn at their pixel size
            Canvas canvas = new Canvas(frame);
            canvas.setDensity(Bitmap.DENSITY_NONE);
            return canvas;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        // Every caller gets the same holder, so all drawing goes into the one frame.
        return holder;
    }
}
