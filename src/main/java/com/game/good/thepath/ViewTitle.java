/*
 * Runs the title screen. It places a title image and three buttons at pixel positions chosen by
 * the screen size class, and paints them onto the surface holder's canvas. It turns a touch or a
 * D-pad key into the id of the view to open next. initBitmap must run before drawView, touchEvent
 * or keyEvent, because it sets the positions and builds the button and cursor objects. The
 * keyboard cursor is selectIndex plus selectObject, and a null selectObject means no cursor is
 * drawn.
 */
package com.game.good.thepath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

public class ViewTitle {

    ViewMain main;

    DrawBitmap bmpTitle;

    DrawBitmap bmpBtnShuffle;
    DrawBitmap bmpBtnProblems;
    DrawBitmap bmpBtnQuit;

    int posTitleX;
    int posTitleY;

    int posShuffleX;
    int posShuffleY;

    int posProblemX;
    int posProblemY;

    int posQuitX;
    int posQuitY;

    /**
     * Button currently under the keyboard cursor, or null while the cursor is hidden; selectIndex
     * still remembers the slot when it is hidden.
     */
    DrawBitmap selectObject;
    /**
     * D-pad order is the order of this array (shuffle, problems, quit), not the order on screen.
     */
    DrawBitmap[] selectObjectArray;
    int selectIndex;

    public ViewTitle(ViewMain parent) {
        this.main = parent;
    }

    /**
     * Only the four named size classes get their own layout; any other value of main.size() falls
     * through to the smallest one. Within each layout, buttons share one x and are evenly spaced:
     * for SIZE_XXXLARGE, 1164, 1512 and 1860 are 348 px apart, and for SIZE_LARGE, 336, 439 and
     * 542 are 103 px apart.
     */
    public void initPos() {
        if(main.size() == BasicCanvas.SIZE_XXXLARGE) {
            //title pos
            {
                posTitleX= 0;
                posTitleY= 0;
            }

            //problems btn pos
            {
                posProblemX = 250;
                posProblemY = 1164;
            }

            //shuffle btn pos
            {
                posShuffleX = 250;
                posShuffleY = 1512;
            }

            //quit btn pos
            {
                posQuitX = 250;
                posQuitY = 1860;
            }
        } else if (main.size() == BasicCanvas.SIZE_XXLARGE) {
            //title pos
            {
                posTitleX= 0;
                posTitleY= 0;
            }

            //problems btn pos
            {
                posProblemX = 186;
                posProblemY = 859;
            }

            //shuffle btn pos
            {
                posShuffleX = 186;
                posShuffleY = 1116;
            }

            //quit btn pos
            {
                posQuitX = 186;
                posQuitY = 1373;
            }
        } else if (main.size() == BasicCanvas.SIZE_XLARGE) {
            //title pos
            {
                posTitleX= 0;
                posTitleY= 0;
            }

            //problems btn pos
            {
                posProblemX = 124;
                posProblemY = 582;
            }

            //shuffle btn pos
            {
                posShuffleX = 124;
                posShuffleY = 756;
            }

            //quit btn pos
            {
                posQuitX = 124;
                posQuitY = 930;
            }
        } else if (main.size() == BasicCanvas.SIZE_LARGE) {
            //title pos
            {
                posTitleX= 0;
                posTitleY= 0;
            }

            //problems btn pos
            {
                posProblemX = 74;
                posProblemY = 336;
            }

            //shuffle btn pos
            {
                posShuffleX = 74;
                posShuffleY = 439;
            }

            //quit btn pos
            {
                posQuitX = 74;
                posQuitY = 542;
            }
        } else {
            //title pos
            {
                posTitleX= 0;
                posTitleY= 0;
            }

            //problems btn pos
            {
                posProblemX = 50;
                posProblemY = 186;
            }

            //shuffle btn pos
            {
                posShuffleX = 50;
                posShuffleY = 252;
            }

            //quit btn pos
            {
                posQuitX = 50;
                posQuitY = 318;
            }
        }
    }

    public void initBitmap() {
        // Positions are set first so that a size change is picked up each time the bitmaps are
        // rebuilt.
        initPos();

        BitmapManager manager = main.getBitmapManager();

        bmpTitle = new DrawBitmap(manager.bmpTitle);

        // All three buttons share bmpSelectBtn1 as their highlight image.
        bmpBtnShuffle = new DrawBitmap(manager.bmpBtnShuffle, manager.bmpSelectBtn1);
        bmpBtnProblems = new DrawBitmap(manager.bmpBtnProblems, manager.bmpSelectBtn1);
        bmpBtnQuit = new DrawBitmap(manager.bmpBtnQuit, manager.bmpSelectBtn1);

        selectObjectArray = new DrawBitmap[]{
                bmpBtnShuffle, bmpBtnProblems,
                bmpBtnQuit,
        };

        // On the first call selectObject is still null, so the cursor stays hidden; on a later
        // call with the cursor showing, it jumps back to the first button.
        initCursor();
    }

    public void drawView() {
        Canvas canvas = main.getHolder().lockCanvas();
        // lockCanvas returns null while the surface is not ready, so the frame is skipped without
        // unlocking.
        if(canvas == null) return;
        canvas.drawColor(Color.BLACK);

        main.drawBitmap(canvas, bmpTitle, posTitleX, posTitleY);

        main.drawBitmap(canvas, bmpBtnShuffle, posShuffleX, posShuffleY);
        main.drawBitmap(canvas, bmpBtnProblems, posProblemX, posProblemY);
        main.drawBitmap(canvas, bmpBtnQuit, posQuitX, posQuitY);

        // The highlight is drawn after the buttons so it lands on top of them.
        if(selectObject != null)
        selectObject.drawBitmapSelect(canvas);

        main.getHolder().unlockCanvasAndPost(canvas);
    }

    // Returns the view to switch to (VIEW_NONE = stay, VIEW_FINISH = quit)
    public int touchEvent(int x, int y) {
        // Buttons are tested in a fixed order and the first hit wins; a touch that hits no button
        // leaves the screen as it is.
        if(bmpBtnShuffle.containsPos(x, y)) {
            return ViewMain.VIEW_SHUFFLE;
        } else if(bmpBtnProblems.containsPos(x, y)) {
            return ViewMain.VIEW_PROBLEM;
        } else if(bmpBtnQuit.containsPos(x, y)) {
            return ViewMain.VIEW_FINISH;
        }
        return ViewMain.VIEW_NONE;
    }

    public int keyEvent(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Pressing up or down also sets selectObject, so an arrow key makes a hidden
                // cursor visible. Up stops at index 0.
                if(selectIndex > 0) {
                    selectIndex --;
                    selectObject = selectObjectArray[selectIndex];
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down stops at the last index: with three buttons, pressing down at index 2
                // changes nothing.
                if(selectIndex < selectObjectArray.length-1) {
                    selectIndex ++;
                    selectObject = selectObjectArray[selectIndex];
                }
                break;
            // Center key acts on the button under the cursor and returns the same views as a
            // touch on it; with no cursor shown it does nothing and returns VIEW_NONE.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if(selectObject != null) {
                    if(selectObject == bmpBtnShuffle) {
                        return ViewMain.VIEW_SHUFFLE;
                    } else if(selectObject == bmpBtnProblems) {
                        return ViewMain.VIEW_PROBLEM;
                    }  else if(selectObject == bmpBtnQuit) {
                        return ViewMain.VIEW_FINISH;
                    }
                }
                break;
            default:
                break;
        }
        // Arrow keys, unknown keys and a center press with no cursor all keep the title screen.
        return ViewMain.VIEW_NONE;
    }

    public void initCursor() {
        // Only the index is reset; the cursor is shown again only if it was already visible.
        selectIndex = 0;
        if(selectObject != null) {
            showCursor();
        }
    }

    public void showCursor() {
        // Selects the button at the current index without changing that index.
        selectObject = selectObjectArray[selectIndex];
    }

    public void hideCursor() {
        // selectIndex is kept, so a later showCursor restores the same button.
        selectObject = null;
    }
}
