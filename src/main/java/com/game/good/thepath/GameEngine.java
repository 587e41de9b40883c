package com.game.good.thepath;

import java.util.Random;

/**
 * The board of one game. panel holds the solution, check marks the fixed hint cells with 1, and
 * data is the board as the player sees it (-1 is an empty cell). All three are indexed [x][y], and
 * piece codes 0-5 are LogicalParser's, which are also the pile indices.
 */
public class GameEngine {

	static final int SIZE = LogicalParser.SIZE;
	static final int PIECES = 6;
	//難易度ごとのヒント数
	static final int[] SHUFFLE_HINTS = {12, 9, 6, 3};
	/**
	 * One hint count per problem set stage 0-8. Each later set shows fewer hints, and
	 * problemsAreFixedAndLaterSetsShowFewerHints depends on that.
	 */
	static final int[] PROBLEM_HINTS = {12, 11, 10, 9, 8, 7, 6, 5, 4};

	int[][] panel = new int[SIZE][SIZE];
	int[][] check = new int[SIZE][SIZE];
	int[][] data = new int[SIZE][SIZE];

	/**
	 * A new random board for shuffle difficulty stage 0-3.
	 */
	public void initShuffle(int stage) {
		createPanel(new Random(), SHUFFLE_HINTS[stage]);
	}

	/**
	 * Problem no (0-98) of problem set stage (0-8); the seed makes it the same board every time.
	 */
	public void initPanelByNo(int stage, int no) {
		// The seed is unique while no stays below 1000, e.g. stage 2, no 91 gives 2091. Changing
		// the order of the random calls in createPanel changes every fixed problem.
		createPanel(new Random(stage * 1000L + no), PROBLEM_HINTS[stage]);
	}

	/**
	 * Lays one path through all 25 cells between two border openings, turns it into pieces and
	 * shows the given number of them as hints.
	 */
	void createPanel(Random random, int hints) {
		int[] path = new int[SIZE * SIZE];
		boolean[][] used = new boolean[SIZE][SIZE];
		// A path through every cell of a 5x5 board starts and ends on a cell with x + y even.
		do {
			path[0] = random.nextInt(SIZE * SIZE);
		} while (!isBorder(path[0] / SIZE, path[0] % SIZE) || (path[0] / SIZE + path[0] % SIZE) % 2 != 0);
		used[path[0] / SIZE][path[0] % SIZE] = true;
		walk(path, 1, used, random);

		for (int n = 0; n < path.length; n++) {
			int x = path[n] / SIZE;
			int y = path[n] % SIZE;
			// Only the two ends of the path take an opening off the board. Both are border cells:
			// the start is picked that way and walk only succeeds on the border.
			int in = (n == 0) ? outside(x, y, random) : direction(path[n], path[n - 1]);
			int out = (n == path.length - 1) ? outside(x, y, random) : direction(path[n], path[n + 1]);
			panel[x][y] = pieceOf(in, out);
			check[x][y] = 0;
			data[x][y] = -1;
		}
		// hints must not exceed 25, or no free cell remains and this loop never ends.
		for (int i = 0; i < hints; ) {
			int cell = random.nextInt(SIZE * SIZE);
			int x = cell / SIZE;
			int y = cell % SIZE;
			if (check[x][y] == 0) {
				check[x][y] = 1;
				data[x][y] = panel[x][y];
				i++;
			}
		}
	}

	//方向: 0 上, 1 下, 2 左, 3 右
	static final int[] DX = {0, 0, -1, 1};
	static final int[] DY = {-1, 1, 0, 0};

	/**
	 * Depth-first search in random order for a path through every cell that ends on the border.
	 */
	boolean walk(int[] path, int n, boolean[][] used, Random random) {
		int x = path[n - 1] / SIZE;
		int y = path[n - 1] % SIZE;
		if (n == path.length) {
			return isBorder(x, y);
		}
		// Directions are tried in order from a random first one, so each seed gives its own path.
		int first = random.nextInt(4);
		for (int k = 0; k < 4; k++) {
			int d = (first + k) % 4;
			int nx = x + DX[d];
			int ny = y + DY[d];
			if (!onBoard(nx, ny) || used[nx][ny]) {
				continue;
			}
			used[nx][ny] = true;
			path[n] = nx * SIZE + ny;
			if (walk(path, n + 1, used, random)) {
				return true;
			}
			// Frees the cell again so another branch can use it.
			used[nx][ny] = false;
		}
		return false;
	}

	static boolean onBoard(int x, int y) {
		return x >= 0 && y >= 0 && x < SIZE && y < SIZE;
	}

	static boolean isBorder(int x, int y) {
		return x == 0 || y == 0 || x == SIZE - 1 || y == SIZE - 1;
	}

	static int direction(int from, int to) {
		int dx = to / SIZE - from / SIZE;
		int dy = to % SIZE - from % SIZE;
		for (int d = 0; d < 4; d++) {
			if (DX[d] == dx && DY[d] == dy) return d;
		}
		// -1 when the two cells are not neighbours.
		return -1;
	}

	/**
	 * A side of a border cell that faces off the board; a corner has two to choose from.
	 */
	static int outside(int x, int y, Random random) {
		int first = random.nextInt(4);
		for (int k = 0; k < 4; k++) {
			int d = (first + k) % 4;
			int nx = x + DX[d];
			int ny = y + DY[d];
			if (!onBoard(nx, ny)) return d;
		}
		// -1 for a cell with no side off the board. createPanel only calls this for border cells.
		return -1;
	}

	/**
	 * The piece code of LogicalParser.initDirection that opens to both directions.
	 */
	static int pieceOf(int a, int b) {
		// a and b are two different directions. Example: in 0 (up), out 3 (right) gives up 1, left
		// 0, so piece 1.
		int up = (a == 0 || b == 0) ? 1 : 0;
		int down = (a == 1 || b == 1) ? 1 : 0;
		int left = (a == 2 || b == 2) ? 1 : 0;
		if (up == 1 && down == 1) return 4;
		if (up == 0 && down == 0) return 5;
		if (up == 1) return (left == 1) ? 0 : 1;
		return (left == 1) ? 2 : 3;
	}

	/**
	 * Pieces left in each pile: each code's count in the solution less its count on the board.
	 */
	public int[] getNumberCount() {
		int[] count = new int[PIECES];
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				// A hint cell adds and takes away the same code, so only player-placed pieces
				// reduce a pile.
				count[panel[x][y]]++;
				if (data[x][y] != -1) count[data[x][y]]--;
			}
		}
		return count;
	}

	/**
	 * This is the live board, so a caller's writes change the game.
	 */
	public int[][] getCurrentPanel() {
		return data;
	}

	public int[][] getData() {
		return data;
	}

	public int[][] getCheck() {
		return check;
	}

	/**
	 * A hint cell ignores the click. Otherwise the cell's piece goes back to its pile, and the
	 * selected pile's piece, if it has one left, is placed on the cell.
	 */
	public void clickTile(int x, int y, int selectedIndex) {
		if (check[x][y] == 1) return;
		// The cell is cleared before the pile is checked, so the piece just lifted counts as
		// available again.
		data[x][y] = -1;
		if (selectedIndex != -1 && getNumberCount()[selectedIndex] > 0) {
			data[x][y] = selectedIndex;
		}
	}

	public boolean checkClear() {
		return new LogicalParser().checkCleared(data);
	}
}
