/*
 * Runs each screen as a player would, touching controls where they were last drawn and pressing
 * keys. ShadowGameSurface and NATIVE graphics paint every frame into a real bitmap. shows reads
 * that bitmap, which lets the shuffle and problem-number tests check the digits drawn from saved
 * progress. Other tests cover moving between title and menus, the encrypted progress file across
 * restarts including damaged contents, and the banner's lifecycle together with the consent
 * request.
 */
package com.game.good.thepath;

import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.KeyEvent.KEYCODE_SPACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Each job run as a player runs it: touches where the controls are drawn, and keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGameSurface.class)
public class JobsTest {

    /** Whether the last frame shows the image at base-layout position x, y. */
    static boolean shows(ThePath activity, DrawBitmap image, int x, int y) {
        // The image is compared at its own pixel size, since the surface canvas has no density.
        // Only its top-left corner is mapped from the base layout to the screen, as the start
        // offset plus position times ratio.
        ViewMain main = activity.main;
        Bitmap frame = ((ShadowGameSurface) Shadow.extract(main)).frame;
        Bitmap bitmap = image.getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] want = new int[w * h];
        int[] got = new int[w * h];
        bitmap.getPixels(want, 0, w, 0, 0, w, h);
        frame.getPixels(got, 0, w, main.getStartPosX() + (int) (x * main.getRatio()),
                main.getStartPosY() + (int) (y * main.getRatio()), w, h);
        // Every pixel must match exactly, so an image drawn scaled, shifted or overlapped fails.
        return Arrays.equals(want, got);
    }

    @Test
    public void titleByTouchAndKeys() {
        ThePath activity = Play.start().get();
        ViewTitle title = activity.main.vTitle;
        Play.touch(activity, title.bmpBtnProblems);
        assertEquals(ViewMain.VIEW_PROBLEM, activity.main.viewState);
        Play.touch(activity, activity.main.vProblem.bmpBtnBack);
        Play.touch(activity, title.bmpBtnShuffle);
        assertEquals(ViewMain.VIEW_SHUFFLE, activity.main.viewState);
        Play.touch(activity, activity.main.vShuffle.bmpBtnBack);
        assertEquals(ViewMain.VIEW_TITLE, activity.main.viewState);

        // The first key only shows the cursor, on the shuffle button; the next down and enter open
        // the problem menu.
        Play.key(activity, KEYCODE_DPAD_DOWN);
        assertSame(title.bmpBtnShuffle, title.selectObject);
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
        assertEquals(ViewMain.VIEW_PROBLEM, activity.main.viewState);
        // Four downs reach that menu's back button, and space presses it just as centre would.
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_SPACE);
        assertEquals(ViewMain.VIEW_TITLE, activity.main.viewState);
        assertFalse(activity.isFinishing());
        // Back on the title, one down and space finish the activity.
        Play.key(activity, KEYCODE_DPAD_DOWN, KEYCODE_SPACE);
        assertTrue(activity.isFinishing());

        ThePath second = Play.start().get();
        Play.touch(second, second.main.vTitle.bmpBtnQuit);
        assertTrue(second.isFinishing());
        // a key that comes before the activity is gone is ignored
        Play.key(second, KEYCODE_DPAD_DOWN, KEYCODE_SPACE);
    }

    @Test
    public void shuffleMenuShowsSavedCountsAndOpensBoards() {
        ThePath first = Play.start().get();
        // Progress saved by one start is what the next start's menu draws.
        first.main.setting.getShuffleClearCount()[0] = 47;
        first.main.setting.getShuffleClearCount()[1] = 1000;
        first.main.setting.save();
        ThePath activity = Play.start().get();
        ViewShuffle shuffle = activity.main.vShuffle;
        Play.touch(activity, activity.main.vTitle.bmpBtnShuffle);

        int row = shuffle.posPanel1Y + shuffle.posMargin;
        // 47 is drawn in the three digit places as 0, 4 and 7.
        assertTrue(shows(activity, shuffle.bmpNumber[0], shuffle.posNumber100X, row));
        assertTrue(shows(activity, shuffle.bmpNumber[4], shuffle.posNumber10X, row));
        assertTrue(shows(activity, shuffle.bmpNumber[7], shuffle.posNumber1X, row));
        row = shuffle.posPanel2Y + shuffle.posMargin;
        // 1000 has more digits than there are places, and the ones place shows bmpNumberStar.
        assertTrue(shows(activity, shuffle.bmpNumberStar, shuffle.posNumber1X, row));

        // Touching difficulty tile 2 opens a board of stage 2, and each back button then returns
        // one screen.
        Play.touch(activity, shuffle.bmpDiffTile[2]);
        assertEquals(ViewMain.VIEW_PANEL, activity.main.viewState);
        assertEquals(2, activity.main.vPanel.stage);
        Play.touch(activity, activity.main.vPanel.bmpBtnBack);
        assertEquals(ViewMain.VIEW_SHUFFLE, activity.main.viewState);
        Play.touch(activity, shuffle.bmpBtnBack);
        assertEquals(ViewMain.VIEW_TITLE, activity.main.viewState);
    }

    @Test
    public void problemSetsPagesAndBoards() {
        ThePath activity = Play.start().get();
        // This is set in memory before the menus open, so it changes only what the number screen
        // draws.
        activity.main.setting.getClearNo()[2][91] = true;
        ViewProblemNo numbers = activity.main.vProblemNo;
        Play.touch(activity, activity.main.vTitle.bmpBtnProblems);
        Play.touch(activity, activity.main.vProblem.bmpTile[2]);
        assertEquals(ViewMain.VIEW_PROBLEM_NO, activity.main.viewState);
        assertEquals(2, numbers.stage);

        // One touch of arrow 0 gives page 1, and twelve touches of arrow 1 stop on page 11.
        Play.touch(activity, numbers.bmpArrow[0]);
        assertEquals(1, numbers.page);
        for (int i = 0; i < 12; i++) Play.touch(activity, numbers.bmpArrow[1]);
        assertEquals(11, numbers.page);
        // problem 92 is cleared, 91 is not
        int x = numbers.posPanelStartX + numbers.posPanelMarginX;
        // The second tile's ones digit 2 is drawn from bmpNumber1 and the first tile's 1 from
        // bmpNumber2, so the two sets tell a cleared problem from an uncleared one.
        assertTrue(shows(activity, numbers.bmpNumber1[2], x + numbers.posPanelNum1X, numbers.posPanelStartY + numbers.posPanelNum1Y));
        assertTrue(shows(activity, numbers.bmpNumber2[1], numbers.posPanelStartX + numbers.posPanelNum1X, numbers.posPanelStartY + numbers.posPanelNum1Y));

        // On page 11, tile 3 opens problem no 93 of set 2.
        Play.touch(activity, numbers.bmpTile[3]);
        assertEquals(ViewMain.VIEW_PANEL, activity.main.viewState);
        assertEquals(2, activity.main.vPanel.stage);
        assertEquals(93, activity.main.vPanel.no);
        Play.touch(activity, activity.main.vPanel.bmpBtnBack);
        assertEquals(ViewMain.VIEW_PROBLEM_NO, activity.main.viewState);
        Play.touch(activity, numbers.bmpBtnBack);
        assertEquals(ViewMain.VIEW_PROBLEM, activity.main.viewState);
        Play.touch(activity, activity.main.vProblem.bmpBtnBack);
        assertEquals(ViewMain.VIEW_TITLE, activity.main.viewState);
    }

    @Test
    public void progressFileIsKeptAcrossStarts() throws Exception {
        ThePath activity = Play.start().get();
        GameSetting setting = activity.main.setting;
        // Each test starts with no saved file, so nothing is cleared yet.
        assertEquals(0, setting.getAllClearCount());
        setting.getClearNo()[3][5] = true;
        setting.getShuffleClearCount()[2] = 12;
        setting.save();
        // The file on disk holds no ':'. Its decrypted text splits on ':' into 13 fields, and
        // field 11 carries shuffle count 2.
        String file = new String(Files.readAllBytes(activity.getFileStreamPath(GameSetting.FILENAME).toPath()));
        assertFalse(file.contains(":"));
        String[] fields = setting.decrypt(file).split(":");
        assertEquals(13, fields.length);
        assertEquals("12", fields[11]);

        // A new start reads the file back, and the single cleared problem makes the all-clear
        // count 1.
        GameSetting loaded = Play.start().get().main.setting;
        assertTrue(loaded.getClearNo()[3][5]);
        assertEquals(1, loaded.getAllClearCount());
        assertEquals(12, loaded.getShuffleClearCount()[2]);

        // Garbage, half of a valid file and an empty file must each load as no progress rather
        // than break the start.
        for (String malformed : new String[] {"not a save", file.substring(0, file.length() / 2), ""}) {
            try (FileOutputStream out = activity.openFileOutput(GameSetting.FILENAME, 0)) {
                out.write(malformed.getBytes());
            }
            loaded = Play.start().get().main.setting;
            assertEquals(0, loaded.getAllClearCount());
            assertEquals(0, loaded.getShuffleClearCount()[2]);
        }
    }

    @Test
    public void bannerFollowsTheActivityAndConsentIsAsked() {
        ActivityController<ThePath> controller = Play.start();
        ThePath activity = controller.get();
        AdView banner = activity.viewAdMob;
        LinearLayout ll2 = activity.findViewById(R.id.ll2);
        assertSame(ll2, banner.getParent());
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner is 320 by 50 dp, turned into pixels by density with rounding; at density 1.5
        // that is 480 by 75.
        assertEquals((int) (320 * density + 0.5f), banner.getWidth());
        assertEquals((int) (50 * density + 0.5f), banner.getHeight());
        assertTrue(banner.loaded);
        // Pausing, resuming and destroying the activity pause, resume and destroy the banner in
        // step.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);

        // A consent form is built, and the consent status ends as OBTAINED.
        assertNotNull(activity.consent.consentForm);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, activity.consent.consentInformation.getConsentStatus());
    }
}
