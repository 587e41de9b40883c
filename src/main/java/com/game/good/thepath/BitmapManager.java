/*
 * Loads the game's whole set of interface, digit, tile, path and star images at one of five
 * resolutions and then frees them on request. The constructor asks the ViewMain for its size
 * bucket and calls exactly one loader. That loader fills all 61 BasicBitmap references from
 * resources whose names share one prefix: m_, h_, x_, xx_ or xxx_. Every bitmap is scaled by
 * main.getRatio(). Other code reads the public fields directly. recycleAll walks the same set in
 * the same grouping and calls recycle on each one, so the loaders and recycleAll must name the
 * same members.
 */
package com.game.good.thepath;

/**
 * Holds every bitmap as a public, non-final field rather than behind getters, so callers share
 * these exact objects. Replacing a field from outside changes what both drawing code and
 * recycleAll see.
 */
public class BitmapManager {
    /**
     * The view that supplies the size bucket, the scale ratio and the context handed to every
     * BasicBitmap. It is set first in the constructor because each loader reads it on every line.
     */
    ViewMain main;
    /**
     * Each loader assigns these single-image fields, so none of them is null once the constructor
     * returns normally.
     */
    public BasicBitmap bmpSelectBtn1, bmpSelectBtn2, bmpSelectBtn3, bmpSelectBtn4;
    public BasicBitmap bmpSelectLeft, bmpSelectRight, bmpSelectTile, bmpTitle;
    public BasicBitmap bmpBtnShuffle, bmpBtnProblems, bmpBtnQuit, bmpBtnBack;
    public BasicBitmap bmpArrowLeft, bmpArrowRight, bmpArrowDisableLeft, bmpArrowDisableRight;
    public BasicBitmap bmpBtnPanel1, bmpBtnPanel2, bmpBtnPanel3;
    /**
     * Allocated by the field initializer, which runs before the constructor body, so the loaders
     * can store into slots 0 to 9 directly. Slot d holds the resource whose name ends in _d, so a
     * digit value can index this array as is.
     */
    public BasicBitmap [] bmpNumber1 = new BasicBitmap[10];
    /**
     * Kept outside bmpNumber1 so that array's length stays 10 and its index stays equal to the
     * digit.
     */
    public BasicBitmap bmpNumber1Star;
    /**
     * Same layout as bmpNumber1: ten slots, and slot d comes from the resource ending in _d. It
     * has no star companion.
     */
    public BasicBitmap [] bmpNumber2 = new BasicBitmap[10];
    public BasicBitmap bmpShuffle, bmpPerfect;
    public BasicBitmap bmpTile1, bmpTile2, bmpTile3;
    /**
     * Unlike the digit arrays, indexes here are one below the resource suffix: slot 0 loads
     * path1_1 and slot 5 loads path1_6. Code that turns a suffix number into an index must
     * subtract 1. The length 6 must match the six assignments in each loader, or a seventh store
     * throws ArrayIndexOutOfBoundsException.
     */
    public BasicBitmap [] bmpPath1 = new BasicBitmap[6];
    /**
     * Same off-by-one mapping as bmpPath1: slot i holds the resource path2_(i+1).
     */
    public BasicBitmap [] bmpPath2 = new BasicBitmap[6];
    /**
     * The last group each loader fills and the last group recycleAll releases.
     */
    public BasicBitmap bmpStar1, bmpStar2, bmpStar3, bmpStar4;

    /**
     * Picks the resolution and loads everything, so a constructed manager is ready to use at once;
     * no separate load call is needed. If any BasicBitmap constructor throws partway, the
     * exception leaves the constructor. Fields assigned before that line keep their objects, and
     * later fields and array slots stay null.
     */
    public BitmapManager(ViewMain main) {
        this.main = main;
        // Checks the buckets from largest to smallest with ==, so only an exact match on a
        // constant selects that loader. For example, size() equal to SIZE_XXXLARGE runs
        // loadXXXLarge and loads the xxx_ images.
        if (this.main.size() == BasicCanvas.SIZE_XXXLARGE) {
            loadXXXLarge();
        } else if (this.main.size() == BasicCanvas.SIZE_XXLARGE) {
            loadXXLarge();
        } else if (this.main.size() == BasicCanvas.SIZE_XLARGE) {
            loadXLarge();
        } else if (this.main.size() == BasicCanvas.SIZE_LARGE) {
            loadLarge();
        } else {
            loadMedium();
        }
    }

    /**
     * Fills every field from the m_ resources; it is also the default set for any unrecognised
     * size. The five loaders assign the same 61 members in the same order and differ only in the
     * resource prefix. A new image must be added to all five loaders, or the field stays null on
     * the sizes whose loader lacks it.
     */
    void loadMedium() {
        // main.getRatio() is read again for each image rather than cached. Every bitmap in one
        // loader therefore uses whatever ratio the view reports at that moment; the code assumes
        // that value stays fixed while the loader runs.
        bmpSelectBtn1 = new BasicBitmap(main, R.drawable.m_select_btn1, main.getRatio());
        bmpSelectBtn2 = new BasicBitmap(main, R.drawable.m_select_btn2, main.getRatio());
        bmpSelectBtn3 = new BasicBitmap(main, R.drawable.m_select_btn3, main.getRatio());
        bmpSelectBtn4 = new BasicBitmap(main, R.drawable.m_select_btn4, main.getRatio());
        bmpSelectLeft = new BasicBitmap(main, R.drawable.m_select_left, main.getRatio());
        bmpSelectRight = new BasicBitmap(main, R.drawable.m_select_right, main.getRatio());
        bmpSelectTile = new BasicBitmap(main, R.drawable.m_select_tile, main.getRatio());
        bmpTitle = new BasicBitmap(main, R.drawable.m_title, main.getRatio());
        bmpBtnShuffle = new BasicBitmap(main, R.drawable.m_btn_shuffle, main.getRatio());
        bmpBtnProblems = new BasicBitmap(main, R.drawable.m_btn_problems, main.getRatio());
        bmpBtnQuit = new BasicBitmap(main, R.drawable.m_btn_quit, main.getRatio());
        bmpBtnBack = new BasicBitmap(main, R.drawable.m_btn_back, main.getRatio());
        bmpArrowLeft = new BasicBitmap(main, R.drawable.m_arrow_left, main.getRatio());
        bmpArrowRight = new BasicBitmap(main, R.drawable.m_arrow_right, main.getRatio());
        bmpArrowDisableLeft = new BasicBitmap(main, R.drawable.m_arrow_disable_left, main.getRatio());
        bmpArrowDisableRight = new BasicBitmap(main, R.drawable.m_arrow_disable_right, main.getRatio());
        bmpBtnPanel1 = new BasicBitmap(main, R.drawable.m_btn_panel1, main.getRatio());
        bmpBtnPanel2 = new BasicBitmap(main, R.drawable.m_btn_panel2, main.getRatio());
        bmpBtnPanel3 = new BasicBitmap(main, R.drawable.m_btn_panel3, main.getRatio());
        // Ten consecutive stores fill bmpNumber1 so that slot 0 holds m_num1_0 and slot 9 holds
        // m_num1_9. That leaves no slot null for recycleAll's loop.
        bmpNumber1[0] = new BasicBitmap(main, R.drawable.m_num1_0, main.getRatio());
        bmpNumber1[1] = new BasicBitmap(main, R.drawable.m_num1_1, main.getRatio());
        bmpNumber1[2] = new BasicBitmap(main, R.drawable.m_num1_2, main.getRatio());
        bmpNumber1[3] = new BasicBitmap(main, R.drawable.m_num1_3, main.getRatio());
        bmpNumber1[4] = new BasicBitmap(main, R.drawable.m_num1_4, main.getRatio());
        bmpNumber1[5] = new BasicBitmap(main, R.drawable.m_num1_5, main.getRatio());
        bmpNumber1[6] = new BasicBitmap(main, R.drawable.m_num1_6, main.getRatio());
        bmpNumber1[7] = new BasicBitmap(main, R.drawable.m_num1_7, main.getRatio());
        bmpNumber1[8] = new BasicBitmap(main, R.drawable.m_num1_8, main.getRatio());
        bmpNumber1[9] = new BasicBitmap(main, R.drawable.m_num1_9, main.getRatio());
        // Loaded right after the digits but stored in its own field, matching the separate recycle
        // call for it in recycleAll.
        bmpNumber1Star = new BasicBitmap(main, R.drawable.m_num1_star, main.getRatio());
        // The second digit set follows the same index-equals-digit rule, for example bmpNumber2[7]
        // gets m_num2_7.
        bmpNumber2[0] = new BasicBitmap(main, R.drawable.m_num2_0, main.getRatio());
        bmpNumber2[1] = new BasicBitmap(main, R.drawable.m_num2_1, main.getRatio());
        bmpNumber2[2] = new BasicBitmap(main, R.drawable.m_num2_2, main.getRatio());
        bmpNumber2[3] = new BasicBitmap(main, R.drawable.m_num2_3, main.getRatio());
        bmpNumber2[4] = new BasicBitmap(main, R.drawable.m_num2_4, main.getRatio());
        bmpNumber2[5] = new BasicBitmap(main, R.drawable.m_num2_5, main.getRatio());
        bmpNumber2[6] = new BasicBitmap(main, R.drawable.m_num2_6, main.getRatio());
        bmpNumber2[7] = new BasicBitmap(main, R.drawable.m_num2_7, main.getRatio());
        bmpNumber2[8] = new BasicBitmap(main, R.drawable.m_num2_8, main.getRatio());
        bmpNumber2[9] = new BasicBitmap(main, R.drawable.m_num2_9, main.getRatio());
        bmpShuffle = new BasicBitmap(main, R.drawable.m_shuffle, main.getRatio());
        bmpPerfect = new BasicBitmap(main, R.drawable.m_perfect, main.getRatio());
        // The three tile images are separate fields, not an array, so each one is released by its
        // own line in recycleAll.
        bmpTile1 = new BasicBitmap(main, R.drawable.m_tile1, main.getRatio());
        bmpTile2 = new BasicBitmap(main, R.drawable.m_tile2, main.getRatio());
        bmpTile3 = new BasicBitmap(main, R.drawable.m_tile3, main.getRatio());
        // Slot indexes start at 0 while resource suffixes start at 1: bmpPath1[0] is m_path1_1 and
        // bmpPath1[5] is m_path1_6.
        bmpPath1[0] = new BasicBitmap(main, R.drawable.m_path1_1, main.getRatio());
        bmpPath1[1] = new BasicBitmap(main, R.drawable.m_path1_2, main.getRatio());
        bmpPath1[2] = new BasicBitmap(main, R.drawable.m_path1_3, main.getRatio());
        bmpPath1[3] = new BasicBitmap(main, R.drawable.m_path1_4, main.getRatio());
        bmpPath1[4] = new BasicBitmap(main, R.drawable.m_path1_5, main.getRatio());
        bmpPath1[5] = new BasicBitmap(main, R.drawable.m_path1_6, main.getRatio());
        // bmpPath2 repeats the shift by one, so bmpPath2[3] holds m_path2_4.
        bmpPath2[0] = new BasicBitmap(main, R.drawable.m_path2_1, main.getRatio());
        bmpPath2[1] = new BasicBitmap(main, R.drawable.m_path2_2, main.getRatio());
        bmpPath2[2] = new BasicBitmap(main, R.drawable.m_path2_3, main.getRatio());
        bmpPath2[3] = new BasicBitmap(main, R.drawable.m_path2_4, main.getRatio());
        bmpPath2[4] = new BasicBitmap(main, R.drawable.m_path2_5, main.getRatio());
        bmpPath2[5] = new BasicBitmap(main, R.drawable.m_path2_6, main.getRatio());
        // The four star images close the load list, matching the last four recycle calls.
        bmpStar1 = new BasicBitmap(main, R.drawable.m_star1, main.getRatio());
        bmpStar2 = new BasicBitmap(main, R.drawable.m_star2, main.getRatio());
        bmpStar3 = new BasicBitmap(main, R.drawable.m_star3, main.getRatio());
        bmpStar4 = new BasicBitmap(main, R.drawable.m_star4, main.getRatio());
    }

    /**
     * Used for SIZE_LARGE and reads the h_ resources. Its list of members and their order must
     * stay in step with the other four loaders and with recycleAll.
     */
    void loadLarge() {
        // Same member-to-resource pairing as loadMedium, with the m_ prefix replaced by h_.
        bmpSelectBtn1 = new BasicBitmap(main, R.drawable.h_select_btn1, main.getRatio());
        bmpSelectBtn2 = new BasicBitmap(main, R.drawable.h_select_btn2, main.getRatio());
        bmpSelectBtn3 = new BasicBitmap(main, R.drawable.h_select_btn3, main.getRatio());
        bmpSelectBtn4 = new BasicBitmap(main, R.drawable.h_select_btn4, main.getRatio());
        bmpSelectLeft = new BasicBitmap(main, R.drawable.h_select_left, main.getRatio());
        bmpSelectRight = new BasicBitmap(main, R.drawable.h_select_right, main.getRatio());
        bmpSelectTile = new BasicBitmap(main, R.drawable.h_select_tile, main.getRatio());
        bmpTitle = new BasicBitmap(main, R.drawable.h_title, main.getRatio());
        bmpBtnShuffle = new BasicBitmap(main, R.drawable.h_btn_shuffle, main.getRatio());
        bmpBtnProblems = new BasicBitmap(main, R.drawable.h_btn_problems, main.getRatio());
        bmpBtnQuit = new BasicBitmap(main, R.drawable.h_btn_quit, main.getRatio());
        bmpBtnBack = new BasicBitmap(main, R.drawable.h_btn_back, main.getRatio());
        bmpArrowLeft = new BasicBitmap(main, R.drawable.h_arrow_left, main.getRatio());
        bmpArrowRight = new BasicBitmap(main, R.drawable.h_arrow_right, main.getRatio());
        bmpArrowDisableLeft = new BasicBitmap(main, R.drawable.h_arrow_disable_left, main.getRatio());
        bmpArrowDisableRight = new BasicBitmap(main, R.drawable.h_arrow_disable_right, main.getRatio());
        bmpBtnPanel1 = new BasicBitmap(main, R.drawable.h_btn_panel1, main.getRatio());
        bmpBtnPanel2 = new BasicBitmap(main, R.drawable.h_btn_panel2, main.getRatio());
        bmpBtnPanel3 = new BasicBitmap(main, R.drawable.h_btn_panel3, main.getRatio());
        // Digit slot d again holds h_num1_d, so the same digit can index the array at every
        // resolution.
        bmpNumber1[0] = new BasicBitmap(main, R.drawable.h_num1_0, main.getRatio());
        bmpNumber1[1] = new BasicBitmap(main, R.drawable.h_num1_1, main.getRatio());
        bmpNumber1[2] = new BasicBitmap(main, R.drawable.h_num1_2, main.getRatio());
        bmpNumber1[3] = new BasicBitmap(main, R.drawable.h_num1_3, main.getRatio());
        bmpNumber1[4] = new BasicBitmap(main, R.drawable.h_num1_4, main.getRatio());
        bmpNumber1[5] = new BasicBitmap(main, R.drawable.h_num1_5, main.getRatio());
        bmpNumber1[6] = new BasicBitmap(main, R.drawable.h_num1_6, main.getRatio());
        bmpNumber1[7] = new BasicBitmap(main, R.drawable.h_num1_7, main.getRatio());
        bmpNumber1[8] = new BasicBitmap(main, R.drawable.h_num1_8, main.getRatio());
        bmpNumber1[9] = new BasicBitmap(main, R.drawable.h_num1_9, main.getRatio());
        bmpNumber1Star = new BasicBitmap(main, R.drawable.h_num1_star, main.getRatio());
        bmpNumber2[0] = new BasicBitmap(main, R.drawable.h_num2_0, main.getRatio());
        bmpNumber2[1] = new BasicBitmap(main, R.drawable.h_num2_1, main.getRatio());
        bmpNumber2[2] = new BasicBitmap(main, R.drawable.h_num2_2, main.getRatio());
        bmpNumber2[3] = new BasicBitmap(main, R.drawable.h_num2_3, main.getRatio());
        bmpNumber2[4] = new BasicBitmap(main, R.drawable.h_num2_4, main.getRatio());
        bmpNumber2[5] = new BasicBitmap(main, R.drawable.h_num2_5, main.getRatio());
        bmpNumber2[6] = new BasicBitmap(main, R.drawable.h_num2_6, main.getRatio());
        bmpNumber2[7] = new BasicBitmap(main, R.drawable.h_num2_7, main.getRatio());
        bmpNumber2[8] = new BasicBitmap(main, R.drawable.h_num2_8, main.getRatio());
        bmpNumber2[9] = new BasicBitmap(main, R.drawable.h_num2_9, main.getRatio());
        bmpShuffle = new BasicBitmap(main, R.drawable.h_shuffle, main.getRatio());
        bmpPerfect = new BasicBitmap(main, R.drawable.h_perfect, main.getRatio());
        bmpTile1 = new BasicBitmap(main, R.drawable.h_tile1, main.getRatio());
        bmpTile2 = new BasicBitmap(main, R.drawable.h_tile2, main.getRatio());
        bmpTile3 = new BasicBitmap(main, R.drawable.h_tile3, main.getRatio());
        // Slot i holds h_path1_(i+1), for example slot 2 holds h_path1_3, as in every loader.
        bmpPath1[0] = new BasicBitmap(main, R.drawable.h_path1_1, main.getRatio());
        bmpPath1[1] = new BasicBitmap(main, R.drawable.h_path1_2, main.getRatio());
        bmpPath1[2] = new BasicBitmap(main, R.drawable.h_path1_3, main.getRatio());
        bmpPath1[3] = new BasicBitmap(main, R.drawable.h_path1_4, main.getRatio());
        bmpPath1[4] = new BasicBitmap(main, R.drawable.h_path1_5, main.getRatio());
        bmpPath1[5] = new BasicBitmap(main, R.drawable.h_path1_6, main.getRatio());
        bmpPath2[0] = new BasicBitmap(main, R.drawable.h_path2_1, main.getRatio());
        bmpPath2[1] = new BasicBitmap(main, R.drawable.h_path2_2, main.getRatio());
        bmpPath2[2] = new BasicBitmap(main, R.drawable.h_path2_3, main.getRatio());
        bmpPath2[3] = new BasicBitmap(main, R.drawable.h_path2_4, main.getRatio());
        bmpPath2[4] = new BasicBitmap(main, R.drawable.h_path2_5, main.getRatio());
        bmpPath2[5] = new BasicBitmap(main, R.drawable.h_path2_6, main.getRatio());
        bmpStar1 = new BasicBitmap(main, R.drawable.h_star1, main.getRatio());
        bmpStar2 = new BasicBitmap(main, R.drawable.h_star2, main.getRatio());
        bmpStar3 = new BasicBitmap(main, R.drawable.h_star3, main.getRatio());
        bmpStar4 = new BasicBitmap(main, R.drawable.h_star4, main.getRatio());
    }

    /**
     * Used for SIZE_XLARGE and reads the x_ resources in the same order and with the same array
     * indexing as the other loaders.
     */
    void loadXLarge() {
        // Only the x_ prefix changes here; each field still receives the same kind of image as in
        // loadMedium.
        bmpSelectBtn1 = new BasicBitmap(main, R.drawable.x_select_btn1, main.getRatio());
        bmpSelectBtn2 = new BasicBitmap(main, R.drawable.x_select_btn2, main.getRatio());
        bmpSelectBtn3 = new BasicBitmap(main, R.drawable.x_select_btn3, main.getRatio());
        bmpSelectBtn4 = new BasicBitmap(main, R.drawable.x_select_btn4, main.getRatio());
        bmpSelectLeft = new BasicBitmap(main, R.drawable.x_select_left, main.getRatio());
        bmpSelectRight = new BasicBitmap(main, R.drawable.x_select_right, main.getRatio());
        bmpSelectTile = new BasicBitmap(main, R.drawable.x_select_tile, main.getRatio());
        bmpTitle = new BasicBitmap(main, R.drawable.x_title, main.getRatio());
        bmpBtnShuffle = new BasicBitmap(main, R.drawable.x_btn_shuffle, main.getRatio());
        bmpBtnProblems = new BasicBitmap(main, R.drawable.x_btn_problems, main.getRatio());
        bmpBtnQuit = new BasicBitmap(main, R.drawable.x_btn_quit, main.getRatio());
        bmpBtnBack = new BasicBitmap(main, R.drawable.x_btn_back, main.getRatio());
        bmpArrowLeft = new BasicBitmap(main, R.drawable.x_arrow_left, main.getRatio());
        bmpArrowRight = new BasicBitmap(main, R.drawable.x_arrow_right, main.getRatio());
        bmpArrowDisableLeft = new BasicBitmap(main, R.drawable.x_arrow_disable_left, main.getRatio());
        bmpArrowDisableRight = new BasicBitmap(main, R.drawable.x_arrow_disable_right, main.getRatio());
        bmpBtnPanel1 = new BasicBitmap(main, R.drawable.x_btn_panel1, main.getRatio());
        bmpBtnPanel2 = new BasicBitmap(main, R.drawable.x_btn_panel2, main.getRatio());
        bmpBtnPanel3 = new BasicBitmap(main, R.drawable.x_btn_panel3, main.getRatio());
        // Slots 0 to 9 receive x_num1_0 to x_num1_9, keeping the array dense and indexed by digit.
        bmpNumber1[0] = new BasicBitmap(main, R.drawable.x_num1_0, main.getRatio());
        bmpNumber1[1] = new BasicBitmap(main, R.drawable.x_num1_1, main.getRatio());
        bmpNumber1[2] = new BasicBitmap(main, R.drawable.x_num1_2, main.getRatio());
        bmpNumber1[3] = new BasicBitmap(main, R.drawable.x_num1_3, main.getRatio());
        bmpNumber1[4] = new BasicBitmap(main, R.drawable.x_num1_4, main.getRatio());
        bmpNumber1[5] = new BasicBitmap(main, R.drawable.x_num1_5, main.getRatio());
        bmpNumber1[6] = new BasicBitmap(main, R.drawable.x_num1_6, main.getRatio());
        bmpNumber1[7] = new BasicBitmap(main, R.drawable.x_num1_7, main.getRatio());
        bmpNumber1[8] = new BasicBitmap(main, R.drawable.x_num1_8, main.getRatio());
        bmpNumber1[9] = new BasicBitmap(main, R.drawable.x_num1_9, main.getRatio());
        bmpNumber1Star = new BasicBitmap(main, R.drawable.x_num1_star, main.getRatio());
        bmpNumber2[0] = new BasicBitmap(main, R.drawable.x_num2_0, main.getRatio());
        bmpNumber2[1] = new BasicBitmap(main, R.drawable.x_num2_1, main.getRatio());
        bmpNumber2[2] = new BasicBitmap(main, R.drawable.x_num2_2, main.getRatio());
        bmpNumber2[3] = new BasicBitmap(main, R.drawable.x_num2_3, main.getRatio());
        bmpNumber2[4] = new BasicBitmap(main, R.drawable.x_num2_4, main.getRatio());
        bmpNumber2[5] = new BasicBitmap(main, R.drawable.x_num2_5, main.getRatio());
        bmpNumber2[6] = new BasicBitmap(main, R.drawable.x_num2_6, main.getRatio());
        bmpNumber2[7] = new BasicBitmap(main, R.drawable.x_num2_7, main.getRatio());
        bmpNumber2[8] = new BasicBitmap(main, R.drawable.x_num2_8, main.getRatio());
        bmpNumber2[9] = new BasicBitmap(main, R.drawable.x_num2_9, main.getRatio());
        bmpShuffle = new BasicBitmap(main, R.drawable.x_shuffle, main.getRatio());
        bmpPerfect = new BasicBitmap(main, R.drawable.x_perfect, main.getRatio());
        bmpTile1 = new BasicBitmap(main, R.drawable.x_tile1, main.getRatio());
        bmpTile2 = new BasicBitmap(main, R.drawable.x_tile2, main.getRatio());
        bmpTile3 = new BasicBitmap(main, R.drawable.x_tile3, main.getRatio());
        // The path arrays keep the shift by one here too: bmpPath1[4] gets x_path1_5.
        bmpPath1[0] = new BasicBitmap(main, R.drawable.x_path1_1, main.getRatio());
        bmpPath1[1] = new BasicBitmap(main, R.drawable.x_path1_2, main.getRatio());
        bmpPath1[2] = new BasicBitmap(main, R.drawable.x_path1_3, main.getRatio());
        bmpPath1[3] = new BasicBitmap(main, R.drawable.x_path1_4, main.getRatio());
        bmpPath1[4] = new BasicBitmap(main, R.drawable.x_path1_5, main.getRatio());
        bmpPath1[5] = new BasicBitmap(main, R.drawable.x_path1_6, main.getRatio());
        bmpPath2[0] = new BasicBitmap(main, R.drawable.x_path2_1, main.getRatio());
        bmpPath2[1] = new BasicBitmap(main, R.drawable.x_path2_2, main.getRatio());
        bmpPath2[2] = new BasicBitmap(main, R.drawable.x_path2_3, main.getRatio());
        bmpPath2[3] = new BasicBitmap(main, R.drawable.x_path2_4, main.getRatio());
        bmpPath2[4] = new BasicBitmap(main, R.drawable.x_path2_5, main.getRatio());
        bmpPath2[5] = new BasicBitmap(main, R.drawable.x_path2_6, main.getRatio());
        bmpStar1 = new BasicBitmap(main, R.drawable.x_star1, main.getRatio());
        bmpStar2 = new BasicBitmap(main, R.drawable.x_star2, main.getRatio());
        bmpStar3 = new BasicBitmap(main, R.drawable.x_star3, main.getRatio());
        bmpStar4 = new BasicBitmap(main, R.drawable.x_star4, main.getRatio());
    }

    /**
     * Used for SIZE_XXLARGE and reads the xx_ resources with the same 61 assignments as the other
     * loaders.
     */
    void loadXXLarge() {
        // The xx_ prefix replaces m_; the field order matches loadMedium line for line.
        bmpSelectBtn1 = new BasicBitmap(main, R.drawable.xx_select_btn1, main.getRatio());
        bmpSelectBtn2 = new BasicBitmap(main, R.drawable.xx_select_btn2, main.getRatio());
        bmpSelectBtn3 = new BasicBitmap(main, R.drawable.xx_select_btn3, main.getRatio());
        bmpSelectBtn4 = new BasicBitmap(main, R.drawable.xx_select_btn4, main.getRatio());
        bmpSelectLeft = new BasicBitmap(main, R.drawable.xx_select_left, main.getRatio());
        bmpSelectRight = new BasicBitmap(main, R.drawable.xx_select_right, main.getRatio());
        bmpSelectTile = new BasicBitmap(main, R.drawable.xx_select_tile, main.getRatio());
        bmpTitle = new BasicBitmap(main, R.drawable.xx_title, main.getRatio());
        bmpBtnShuffle = new BasicBitmap(main, R.drawable.xx_btn_shuffle, main.getRatio());
        bmpBtnProblems = new BasicBitmap(main, R.drawable.xx_btn_problems, main.getRatio());
        bmpBtnQuit = new BasicBitmap(main, R.drawable.xx_btn_quit, main.getRatio());
        bmpBtnBack = new BasicBitmap(main, R.drawable.xx_btn_back, main.getRatio());
        bmpArrowLeft = new BasicBitmap(main, R.drawable.xx_arrow_left, main.getRatio());
        bmpArrowRight = new BasicBitmap(main, R.drawable.xx_arrow_right, main.getRatio());
        bmpArrowDisableLeft = new BasicBitmap(main, R.drawable.xx_arrow_disable_left, main.getRatio());
        bmpArrowDisableRight = new BasicBitmap(main, R.drawable.xx_arrow_disable_right, main.getRatio());
        bmpBtnPanel1 = new BasicBitmap(main, R.drawable.xx_btn_panel1, main.getRatio());
        bmpBtnPanel2 = new BasicBitmap(main, R.drawable.xx_btn_panel2, main.getRatio());
        bmpBtnPanel3 = new BasicBitmap(main, R.drawable.xx_btn_panel3, main.getRatio());
        // The digit array is filled from xx_num1_0 up to xx_num1_9, one resource per slot.
        bmpNumber1[0] = new BasicBitmap(main, R.drawable.xx_num1_0, main.getRatio());
        bmpNumber1[1] = new BasicBitmap(main, R.drawable.xx_num1_1, main.getRatio());
        bmpNumber1[2] = new BasicBitmap(main, R.drawable.xx_num1_2, main.getRatio());
        bmpNumber1[3] = new BasicBitmap(main, R.drawable.xx_num1_3, main.getRatio());
        bmpNumber1[4] = new BasicBitmap(main, R.drawable.xx_num1_4, main.getRatio());
        bmpNumber1[5] = new BasicBitmap(main, R.drawable.xx_num1_5, main.getRatio());
        bmpNumber1[6] = new BasicBitmap(main, R.drawable.xx_num1_6, main.getRatio());
        bmpNumber1[7] = new BasicBitmap(main, R.drawable.xx_num1_7, main.getRatio());
        bmpNumber1[8] = new BasicBitmap(main, R.drawable.xx_num1_8, main.getRatio());
        bmpNumber1[9] = new BasicBitmap(main, R.drawable.xx_num1_9, main.getRatio());
        bmpNumber1Star = new BasicBitmap(main, R.drawable.xx_num1_star, main.getRatio());
        bmpNumber2[0] = new BasicBitmap(main, R.drawable.xx_num2_0, main.getRatio());
        bmpNumber2[1] = new BasicBitmap(main, R.drawable.xx_num2_1, main.getRatio());
        bmpNumber2[2] = new BasicBitmap(main, R.drawable.xx_num2_2, main.getRatio());
        bmpNumber2[3] = new BasicBitmap(main, R.drawable.xx_num2_3, main.getRatio());
        bmpNumber2[4] = new BasicBitmap(main, R.drawable.xx_num2_4, main.getRatio());
        bmpNumber2[5] = new BasicBitmap(main, R.drawable.xx_num2_5, main.getRatio());
        bmpNumber2[6] = new BasicBitmap(main, R.drawable.xx_num2_6, main.getRatio());
        bmpNumber2[7] = new BasicBitmap(main, R.drawable.xx_num2_7, main.getRatio());
        bmpNumber2[8] = new BasicBitmap(main, R.drawable.xx_num2_8, main.getRatio());
        bmpNumber2[9] = new BasicBitmap(main, R.drawable.xx_num2_9, main.getRatio());
        bmpShuffle = new BasicBitmap(main, R.drawable.xx_shuffle, main.getRatio());
        bmpPerfect = new BasicBitmap(main, R.drawable.xx_perfect, main.getRatio());
        bmpTile1 = new BasicBitmap(main, R.drawable.xx_tile1, main.getRatio());
        bmpTile2 = new BasicBitmap(main, R.drawable.xx_tile2, main.getRatio());
        bmpTile3 = new BasicBitmap(main, R.drawable.xx_tile3, main.getRatio());
        // The six path slots take xx_path1_1 to xx_path1_6, again one below the suffix.
        bmpPath1[0] = new BasicBitmap(main, R.drawable.xx_path1_1, main.getRatio());
        bmpPath1[1] = new BasicBitmap(main, R.drawable.xx_path1_2, main.getRatio());
        bmpPath1[2] = new BasicBitmap(main, R.drawable.xx_path1_3, main.getRatio());
        bmpPath1[3] = new BasicBitmap(main, R.drawable.xx_path1_4, main.getRatio());
        bmpPath1[4] = new BasicBitmap(main, R.drawable.xx_path1_5, main.getRatio());
        bmpPath1[5] = new BasicBitmap(main, R.drawable.xx_path1_6, main.getRatio());
        bmpPath2[0] = new BasicBitmap(main, R.drawable.xx_path2_1, main.getRatio());
        bmpPath2[1] = new BasicBitmap(main, R.drawable.xx_path2_2, main.getRatio());
        bmpPath2[2] = new BasicBitmap(main, R.drawable.xx_path2_3, main.getRatio());
        bmpPath2[3] = new BasicBitmap(main, R.drawable.xx_path2_4, main.getRatio());
        bmpPath2[4] = new BasicBitmap(main, R.drawable.xx_path2_5, main.getRatio());
        bmpPath2[5] = new BasicBitmap(main, R.drawable.xx_path2_6, main.getRatio());
        bmpStar1 = new BasicBitmap(main, R.drawable.xx_star1, main.getRatio());
        bmpStar2 = new BasicBitmap(main, R.drawable.xx_star2, main.getRatio());
        bmpStar3 = new BasicBitmap(main, R.drawable.xx_star3, main.getRatio());
        bmpStar4 = new BasicBitmap(main, R.drawable.xx_star4, main.getRatio());
    }

    /**
     * Chosen first by the constructor, for SIZE_XXXLARGE, and reads the xxx_ resources.
     */
    void loadXXXLarge() {
        // Same pairing as the other loaders with the xxx_ prefix. The constructor's first branch
        // is the only path that runs this method.
        bmpSelectBtn1 = new BasicBitmap(main, R.drawable.xxx_select_btn1, main.getRatio());
        bmpSelectBtn2 = new BasicBitmap(main, R.drawable.xxx_select_btn2, main.getRatio());
        bmpSelectBtn3 = new BasicBitmap(main, R.drawable.xxx_select_btn3, main.getRatio());
        bmpSelectBtn4 = new BasicBitmap(main, R.drawable.xxx_select_btn4, main.getRatio());
        bmpSelectLeft = new BasicBitmap(main, R.drawable.xxx_select_left, main.getRatio());
        bmpSelectRight = new BasicBitmap(main, R.drawable.xxx_select_right, main.getRatio());
        bmpSelectTile = new BasicBitmap(main, R.drawable.xxx_select_tile, main.getRatio());
        bmpTitle = new BasicBitmap(main, R.drawable.xxx_title, main.getRatio());
        bmpBtnShuffle = new BasicBitmap(main, R.drawable.xxx_btn_shuffle, main.getRatio());
        bmpBtnProblems = new BasicBitmap(main, R.drawable.xxx_btn_problems, main.getRatio());
        bmpBtnQuit = new BasicBitmap(main, R.drawable.xxx_btn_quit, main.getRatio());
        bmpBtnBack = new BasicBitmap(main, R.drawable.xxx_btn_back, main.getRatio());
        bmpArrowLeft = new BasicBitmap(main, R.drawable.xxx_arrow_left, main.getRatio());
        bmpArrowRight = new BasicBitmap(main, R.drawable.xxx_arrow_right, main.getRatio());
        bmpArrowDisableLeft = new BasicBitmap(main, R.drawable.xxx_arrow_disable_left, main.getRatio());
        bmpArrowDisableRight = new BasicBitmap(main, R.drawable.xxx_arrow_disable_right, main.getRatio());
        bmpBtnPanel1 = new BasicBitmap(main, R.drawable.xxx_btn_panel1, main.getRatio());
        bmpBtnPanel2 = new BasicBitmap(main, R.drawable.xxx_btn_panel2, main.getRatio());
        bmpBtnPanel3 = new BasicBitmap(main, R.drawable.xxx_btn_panel3, main.getRatio());
        // Fills all ten digit slots from xxx_num1_0 to xxx_num1_9, so recycleAll's loop over
        // bmpNumber1 finds no null entry.
        bmpNumber1[0] = new BasicBitmap(main, R.drawable.xxx_num1_0, main.getRatio());
        bmpNumber1[1] = new BasicBitmap(main, R.drawable.xxx_num1_1, main.getRatio());
        bmpNumber1[2] = new BasicBitmap(main, R.drawable.xxx_num1_2, main.getRatio());
        bmpNumber1[3] = new BasicBitmap(main, R.drawable.xxx_num1_3, main.getRatio());
        bmpNumber1[4] = new BasicBitmap(main, R.drawable.xxx_num1_4, main.getRatio());
        bmpNumber1[5] = new BasicBitmap(main, R.drawable.xxx_num1_5, main.getRatio());
        bmpNumber1[6] = new BasicBitmap(main, R.drawable.xxx_num1_6, main.getRatio());
        bmpNumber1[7] = new BasicBitmap(main, R.drawable.xxx_num1_7, main.getRatio());
        bmpNumber1[8] = new BasicBitmap(main, R.drawable.xxx_num1_8, main.getRatio());
        bmpNumber1[9] = new BasicBitmap(main, R.drawable.xxx_num1_9, main.getRatio());
        bmpNumber1Star = new BasicBitmap(main, R.drawable.xxx_num1_star, main.getRatio());
        bmpNumber2[0] = new BasicBitmap(main, R.drawable.xxx_num2_0, main.getRatio());
        bmpNumber2[1] = new BasicBitmap(main, R.drawable.xxx_num2_1, main.getRatio());
        bmpNumber2[2] = new BasicBitmap(main, R.drawable.xxx_num2_2, main.getRatio());
        bmpNumber2[3] = new BasicBitmap(main, R.drawable.xxx_num2_3, main.getRatio());
        bmpNumber2[4] = new BasicBitmap(main, R.drawable.xxx_num2_4, main.getRatio());
        bmpNumber2[5] = new BasicBitmap(main, R.drawable.xxx_num2_5, main.getRatio());
        bmpNumber2[6] = new BasicBitmap(main, R.drawable.xxx_num2_6, main.getRatio());
        bmpNumber2[7] = new BasicBitmap(main, R.drawable.xxx_num2_7, main.getRatio());
        bmpNumber2[8] = new BasicBitmap(main, R.drawable.xxx_num2_8, main.getRatio());
        bmpNumber2[9] = new BasicBitmap(main, R.drawable.xxx_num2_9, main.getRatio());
        bmpShuffle = new BasicBitmap(main, R.drawable.xxx_shuffle, main.getRatio());
        bmpPerfect = new BasicBitmap(main, R.drawable.xxx_perfect, main.getRatio());
        bmpTile1 = new BasicBitmap(main, R.drawable.xxx_tile1, main.getRatio());
        bmpTile2 = new BasicBitmap(main, R.drawable.xxx_tile2, main.getRatio());
        bmpTile3 = new BasicBitmap(main, R.drawable.xxx_tile3, main.getRatio());
        // bmpPath1[0] to bmpPath1[5] receive xxx_path1_1 to xxx_path1_6.
        bmpPath1[0] = new BasicBitmap(main, R.drawable.xxx_path1_1, main.getRatio());
        bmpPath1[1] = new BasicBitmap(main, R.drawable.xxx_path1_2, main.getRatio());
        bmpPath1[2] = new BasicBitmap(main, R.drawable.xxx_path1_3, main.getRatio());
        bmpPath1[3] = new BasicBitmap(main, R.drawable.xxx_path1_4, main.getRatio());
        bmpPath1[4] = new BasicBitmap(main, R.drawable.xxx_path1_5, main.getRatio());
        bmpPath1[5] = new BasicBitmap(main, R.drawable.xxx_path1_6, main.getRatio());
        bmpPath2[0] = new BasicBitmap(main, R.drawable.xxx_path2_1, main.getRatio());
        bmpPath2[1] = new BasicBitmap(main, R.drawable.xxx_path2_2, main.getRatio());
        bmpPath2[2] = new BasicBitmap(main, R.drawable.xxx_path2_3, main.getRatio());
        bmpPath2[3] = new BasicBitmap(main, R.drawable.xxx_path2_4, main.getRatio());
        bmpPath2[4] = new BasicBitmap(main, R.drawable.xxx_path2_5, main.getRatio());
        bmpPath2[5] = new BasicBitmap(main, R.drawable.xxx_path2_6, main.getRatio());
        bmpStar1 = new BasicBitmap(main, R.drawable.xxx_star1, main.getRatio());
        bmpStar2 = new BasicBitmap(main, R.drawable.xxx_star2, main.getRatio());
        bmpStar3 = new BasicBitmap(main, R.drawable.xxx_star3, main.getRatio());
        bmpStar4 = new BasicBitmap(main, R.drawable.xxx_star4, main.getRatio());
    }

    /**
     * Calls recycle on every member the loaders assign: the 19 single fields, the digit arrays
     * with their star, the shuffle and perfect images, the tiles, both path arrays and the four
     * stars. It dereferences each field without a null check. It therefore relies on the
     * constructor having finished and on no caller having set a field to null, or it throws
     * NullPointerException. A field added to the loaders but not here is never recycled.
     */
    public void recycleAll() {
        // The single-image fields are released in the same order the loaders assign them, which
        // makes it easy to check that the two lists stay in step.
        bmpSelectBtn1.recycle();
        bmpSelectBtn2.recycle();
        bmpSelectBtn3.recycle();
        bmpSelectBtn4.recycle();
        bmpSelectLeft.recycle();
        bmpSelectRight.recycle();
        bmpSelectTile.recycle();
        bmpTitle.recycle();
        bmpBtnShuffle.recycle();
        bmpBtnProblems.recycle();
        bmpBtnQuit.recycle();
        bmpBtnBack.recycle();
        bmpArrowLeft.recycle();
        bmpArrowRight.recycle();
        bmpArrowDisableLeft.recycle();
        bmpArrowDisableRight.recycle();
        bmpBtnPanel1.recycle();
        bmpBtnPanel2.recycle();
        bmpBtnPanel3.recycle();
        // Loops to bmpNumber1.length rather than a literal 10, so it follows the array size. Every
        // slot up to that length must have been filled by the loader.
        for (int i = 0; i < bmpNumber1.length; i++) {
            bmpNumber1[i].recycle();
        }
        // Released separately because it is not part of the bmpNumber1 array.
        bmpNumber1Star.recycle();
        // Covers all ten slots of the second digit set, which the loaders fill completely.
        for (int i = 0; i < bmpNumber2.length; i++) {
            bmpNumber2[i].recycle();
        }
        // Four single fields are released between the digit arrays and the path arrays, matching
        // the loader order.
        bmpShuffle.recycle();
        bmpPerfect.recycle();
        bmpTile1.recycle();
        bmpTile2.recycle();
        bmpTile3.recycle();
        // Runs over the six path slots by index 0 to 5, regardless of the 1-based suffixes in
        // their resource names.
        for (int i = 0; i < bmpPath1.length; i++) {
            bmpPath1[i].recycle();
        }
        // The same six-slot walk for the second path set.
        for (int i = 0; i < bmpPath2.length; i++) {
            bmpPath2[i].recycle();
        }
        // The four star fields finish the release list, matching the end of each loader.
        bmpStar1.recycle();
        bmpStar2.recycle();
        bmpStar3.recycle();
        bmpStar4.recycle();
    }
}
