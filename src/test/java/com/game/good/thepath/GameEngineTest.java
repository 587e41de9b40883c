/*
 * Plays whole games through a started ThePath with Play's key helpers and checks what the game
 * records: shuffle and problem clears, both in memory and in the saved file, the five-board run of
 * difficulty index 3, and a board kept across saveInstanceState. Two tests use GameEngine
 * directly. One checks clickTile's hint and pile rules, and the other regenerates all 891
 * problems, nine sets of 99.
 */
package com.game.good.thepath;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Boards reached from the title screen by keys are played to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {

    /** Title, first key shows the cursor: the shuffle menu, then difficulty index diff. */
    static ThePath openShuffle(int diff) {
        ThePath activity = Play.start().get();
        Play.key(activity, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER);
        // With diff 0 no down key is sent, so the first difficulty tile opens.
        for (int i = 0; i < diff; i++) Play.key(activity, KEYCODE_DPAD_DOWN);
        Play.key(activity, KEYCODE_DPAD_CENTER);
        return activity;
    }

    @Test
    public void solvedShuffleBoardIsRecordedAndSaved() {
        ThePath activity = openShuffle(0);
        assertEquals(ViewMain.VIEW_PANEL, activity.main.viewState);

        Play.solve(activity);

        assertEquals(ViewMain.VIEW_SHUFFLE, activity.main.viewState);
        assertEquals(1, activity.main.setting.getShuffleClearCount()[0]);
        // A GameSetting loaded afresh also finds the clear of difficulty 0, so the clear reached
        // the file as well as memory.
        GameSetting saved = new GameSetting(activity);
        saved.load();
        assertEquals(1, saved.getShuffleClearCount()[0]);
    }

    @Test
    public void solvedProblemIsMarkedCleared() {
        ThePath activity = Play.start().get();
        // Centre shows the cursor, down moves to the problems button and centre opens the set
        // menu; the next two centres open set 0 and then its problem 0.
        Play.key(activity, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        Play.key(activity, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER);
        // Because initPanelByNo seeds with stage * 1000 + no, a second engine lays the very same
        // solution.
        GameEngine fixed = new GameEngine();
        fixed.initPanelByNo(0, 0);
        assertArrayEquals(fixed.panel, activity.main.engine.panel);

        Play.solve(activity);

        assertEquals(ViewMain.VIEW_PROBLEM_NO, activity.main.viewState);
        assertTrue(activity.main.setting.getClearNo()[0][0]);
        assertEquals(1, activity.main.setting.getAllClearCount());
    }

    @Test
    public void difficultyFourCountsOnlyAfterFiveBoards() {
        ThePath activity = openShuffle(3);
        // Before the last board of the run, each solve brings the next board at once, clearedCount
        // becomes that board's number, and nothing is recorded yet.
        for (int board = 1; board < ViewPanel.CLEARED_COUNT; board++) {
            Play.solve(activity);
            assertEquals(ViewMain.VIEW_PANEL, activity.main.viewState);
            assertEquals(board + 1, activity.main.vPanel.clearedCount);
            assertEquals(0, activity.main.setting.getShuffleClearCount()[3]);
        }
        // Only the last solve records anything, and it adds all five boards at once.
        Play.solve(activity);
        assertEquals(ViewMain.VIEW_SHUFFLE, activity.main.viewState);
        assertEquals(5, activity.main.setting.getShuffleClearCount()[3]);
    }

    @Test
    public void boardSurvivesSaveAndRestore() {
        ActivityController<ThePath> controller = Play.start();
        ThePath activity = controller.get();
        Play.key(activity, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER);
        GameEngine engine = activity.main.engine;
        Play.place(activity, engine.panel[2][2], 2, 2);
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();

        ThePath restored = Robolectric.buildActivity(ThePath.class).setup(state).windowFocusChanged(true).get();

        GameEngine again = restored.main.engine;
        assertEquals(ViewMain.VIEW_PANEL, restored.main.viewState);
        assertEquals(ViewMain.VIEW_SHUFFLE, restored.main.vPanel.returnViewState);
        assertArrayEquals(engine.panel, again.panel);
        assertArrayEquals(engine.check, again.check);
        assertArrayEquals(engine.data, again.data);
        assertArrayEquals(engine.getNumberCount(), again.getNumberCount());
        // openShuffle's first key only shows the cursor, so a centre press comes before the solve
        // here too.
        Play.key(restored, KEYCODE_DPAD_CENTER);
        Play.solve(restored);
        assertEquals(1, restored.main.setting.getShuffleClearCount()[0]);
    }

    @Test
    public void rulesOfTheBoard() {
        GameEngine engine = new GameEngine();
        // Set 8 shows PROBLEM_HINTS[8] = 4 hints, so hx, hy end on a real hint cell; every other
        // cell gets its solution piece.
        engine.initPanelByNo(8, 98);
        int hx = 0, hy = 0;
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                if (engine.check[x][y] == 1) { hx = x; hy = y; }
                else engine.clickTile(x, y, engine.panel[x][y]);
            }
        }
        // Every pile is empty because each code is counted once in panel and taken off once for
        // its piece in data.
        assertTrue(engine.checkClear());
        assertArrayEquals(new int[6], engine.getNumberCount());
        // a hint cannot be moved
        engine.clickTile(hx, hy, -1);
        assertEquals(engine.panel[hx][hy], engine.data[hx][hy]);
        // a full board that is not one path is not solved
        int[][] data = engine.data;
        // e is the first open cell and o the last open cell whose piece differs from e's; swapping
        // them keeps every piece on the board, only in other places.
        int ex = -1, ey = -1, ox = -1, oy = -1;
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                if (engine.check[x][y] == 1) continue;
                if (ex == -1) { ex = x; ey = y; }
                else if (data[x][y] != data[ex][ey]) { ox = x; oy = y; }
            }
        }
        int piece = data[ex][ey];
        data[ex][ey] = data[ox][oy];
        data[ox][oy] = piece;
        assertFalse(engine.checkClear());
        // the placed piece goes back to its pile, and the empty pile selected places nothing
        int other = data[ex][ey];
        engine.clickTile(ox, oy, other);
        assertEquals(-1, data[ox][oy]);
        assertEquals(1, engine.getNumberCount()[piece]);
        assertEquals(0, engine.getNumberCount()[other]);
    }

    @Test
    public void problemsAreFixedAndLaterSetsShowFewerHints() {
        GameEngine engine = new GameEngine();
        // 26 is more than the 25 cells, so set 0 always passes. The numbers run down to 0, so
        // check ends as problem 0 of the set, and its hint count must fall set by set, 12 down to
        // 4.
        int previous = 26;
        for (int stage = 0; stage < 9; stage++) {
            for (int no = 98; no >= 0; no--) {
                engine.initPanelByNo(stage, no);
                assertTrue(new LogicalParser().checkCleared(engine.panel));
            }
            int hints = 0;
            for (int[] column : engine.check) for (int c : column) hints += c;
            assertTrue(hints < previous);
            previous = hints;
        }
    }
}
