/*
 * Decides whether a fully filled 5×5 grid of pipe tiles forms one unbroken path that enters at the
 * border, leaves at the border and uses every tile. checkCleared stores the grid and rejects it if
 * any cell is still -1. It then turns each tile code into a Direction record of open sides, picks
 * an entry opening on the border, and walks the path. The walk clears each side as it uses it, so
 * the grid is solved only when the walk leaves the board and checkDir finds no open side anywhere.
 * The fields data, dir, sx and sy are shared by these steps and are rebuilt on every call.
 */
package com.game.good.thepath;

public class LogicalParser {

    /**
     * Side length of the square grid, used by every loop and bounds test, so data must be at least
     * SIZE by SIZE.
     */
    public static final int SIZE = 5;

    /**
     * Tile codes indexed [x][y]: checkPath's steps show that the first index moves with left and
     * right and the second with up and down. A value of -1 marks an empty cell.
     */
    int[][] data;

    /**
     * Open sides of one tile, 1 for open and 0 for closed or already used. The walk clears sides
     * as it passes, so one check uses up the table.
     */
    class Direction {
        int up;
        int down;
        int left;
        int right;
    }
    Direction[][] dir;

    /**
     * Current walk position as the first (horizontal) and second (vertical) index of dir.
     * setStartingPosition sets it and checkPath moves it.
     */
    int sx;
    int sy;

    /**
     * Returns true only when every cell is filled and the walk from the first border opening
     * leaves the board with every side used. The order matters: initDirection needs a full grid,
     * and setStartingPosition and checkPath both read and change dir.
     */
    public boolean checkCleared(int[][] d) {
        data = d;
        if (checkAllInput() == false) {
            return false;
        }
        initDirection();
        if (setStartingPosition() == false) {
            return false;
        }
        return checkPath();
    }

    boolean checkAllInput() {
        //すべて入力されているかチェック
        for (int j = 0; j < SIZE; j++) {
            for (int i = 0; i < SIZE; i++) {
                if (data[j][i] == -1) {
                    return false;
                }
            }
        }
        return true;
    }

    void initDirection() {
        // A new table is built on each call, so sides cleared by an earlier check do not carry
        // over.
        dir = new Direction[SIZE][SIZE];
        for (int j = 0; j < SIZE; j++) {
            for (int i = 0; i < SIZE; i++) {
                dir[j][i] = new Direction();
                // Each code from 0 to 5 opens exactly two sides. Any other value leaves all four
                // sides at their default 0, so the tile is a dead end for the walk and counts as
                // fully used in checkDir.
                switch (data[j][i]) {
                    case 0: //左上
                        dir[j][i].up = 1;
                        dir[j][i].down = 0;
                        dir[j][i].left = 1;
                        dir[j][i].right = 0;
                        break;
                    case 1: //右上
                        dir[j][i].up = 1;
                        dir[j][i].down = 0;
                        dir[j][i].left = 0;
                        dir[j][i].right = 1;
                        break;
                    case 2: //左下
                        dir[j][i].up = 0;
                        dir[j][i].down = 1;
                        dir[j][i].left = 1;
                        dir[j][i].right = 0;
                        break;
                    case 3: //右下
                        dir[j][i].up = 0;
                        dir[j][i].down = 1;
                        dir[j][i].left = 0;
                        dir[j][i].right = 1;
                        break;
                    case 4: //上下
                        dir[j][i].up = 1;
                        dir[j][i].down = 1;
                        dir[j][i].left = 0;
                        dir[j][i].right = 0;
                        break;
                    case 5: //左右
                        dir[j][i].up = 0;
                        dir[j][i].down = 0;
                        dir[j][i].left = 1;
                        dir[j][i].right = 1;
                        break;
                }
            }
        }
    }

    /**
     * Scans by first index, then second, and takes the first tile whose open side faces off the
     * board: left on the first column, up on the first row, right on the last column or down on
     * the last row. That side is cleared as the entry so the walk cannot leave through it. For
     * example, a code 0 tile at [0][0] matches the left test first, and its up side stays open.
     * Returns false if no border tile faces outward.
     */
    boolean setStartingPosition() {
        for (int j = 0; j < SIZE; j++) {
            for (int i = 0; i < SIZE; i++) {
                if ((j == 0) && (dir[j][i].left == 1)) {
                    sx = j;
                    sy = i;
                    dir[j][i].left = 0;
                    return true;
                }
                if ((i == 0) && (dir[j][i].up == 1)) {
                    sx = j;
                    sy = i;
                    dir[j][i].up = 0;
                    return true;
                }
                if ((j == (SIZE - 1)) && (dir[j][i].right == 1)) {
                    sx = j;
                    sy = i;
                    dir[j][i].right = 0;
                    return true;
                }
                if ((i == (SIZE - 1)) && (dir[j][i].down == 1)) {
                    sx = j;
                    sy = i;
                    dir[j][i].down = 0;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each pass takes the first open side of the current tile in the order up, down, left, right,
     * clears it and steps to the neighbour. The neighbour must have the facing side open, and that
     * side is cleared too, so the entered tile keeps one open side and the walk goes on through
     * it. A neighbour whose facing side is already cleared fails, and so does a tile with no open
     * side. Example: with [0][0] code 0 as the entry, the walk leaves upward at once, and checkDir
     * fails because the other 24 tiles still have open sides.
     */
    boolean checkPath() {
        //無限ループを避けるためにループ回数を制限する
        for (int limit = 0; limit < 100_000; limit++) {
            //今いる位置からたどる
            if (dir[sx][sy].up == 1) {
                //上につながっているがはじめての場合
                dir[sx][sy].up = 0;
                //無効な値の場合はリミットである
                if ((sy - 1) < 0) {
                    //正しい経路でなければならない
                    //ループのしていなければならない
                    return checkDir();
                } else {
                    //めくる必要がある
                    sy--;
                    // Either the neighbour does not connect back or the walk already passed
                    // through it, so the path is broken.
                    if (dir[sx][sy].down == 0) {
                        return false;
                    } else {
                        //無効化
                        dir[sx][sy].down = 0;
                    }
                }
            } else if (dir[sx][sy].down == 1) {
                //下につながっているがはじめての場合
                dir[sx][sy].down = 0;
                //無効な値の場合はリミットである
                if ((sy + 1) >= SIZE) {
                    // Leaving the board through any edge ends the walk, which counts only if no
                    // tile kept an unused side.
                    return checkDir();
                } else {
                    sy++;
                    if (dir[sx][sy].up == 0) {
                        return false;
                    } else {
                        //無効化
                        dir[sx][sy].up = 0;
                    }
                }
            } else if (dir[sx][sy].left == 1) {
                //左につながっているがはじめての場合
                dir[sx][sy].left = 0;
                //無効な値の場合はリミットである
                if ((sx - 1) < 0) {
                    return checkDir();
                } else {
                    sx--;
                    if (dir[sx][sy].right == 0) {
                        return false;
                    } else {
                        //無効化
                        dir[sx][sy].right = 0;
                    }
                }
            } else if (dir[sx][sy].right == 1) {
                //右につながっているがはじめての場合
                dir[sx][sy].right = 0;
                //無効な値の場合はリミットである
                if ((sx + 1) >= SIZE) {
                    return checkDir();
                } else {
                    sx++;
                    if (dir[sx][sy].left == 0) {
                        return false;
                    } else {
                        //無効化
                        dir[sx][sy].left = 0;
                    }
                }
            } else {
                //どこにもつながっていない場合には不正な経路である
                return false;
            }
        }
        //無限ループ対策の判定部分
        return false;
    }

    //すべての道に対して移動したかを確認
    boolean checkDir() {
        // A single nonzero side anywhere means some tile was never walked through, so the grid is
        // not cleared.
        for (int j = 0; j < SIZE; j++) {
            for (int i = 0; i < SIZE; i++) {
                if (dir[j][i].up != 0) return false;
                if (dir[j][i].down != 0) return false;
                if (dir[j][i].right != 0) return false;
                if (dir[j][i].left != 0) return false;
            }
        }
        return true;
    }
}
