package game;

/** Builds the board that MainGameCanvas plays. */
public class GameBoardFactory {

	/** The maze: '#' a wall, '.' a small pellet, 'o' a big pellet,
		'G' a ghost's home, 'P' pacman's home.
		*/
	private static final String[] MAZE = {
		"o.........o",
		".#.#.#.#.#.",
		"...........",
		".#.##.##.#.",
		"....G.G....",
		".#.##.##.#.",
		"...........",
		".#.#.#.#.#.",
		"o....P....o"
	};

	/** A board of linked GridNodes fitted to the canvas between the ads,
		leaving room for the score line under it.
		*/
	public static GameBoard test() {
		int columns = MAZE[0].length();
		int rows = MAZE.length;
		int boardHeight = MainGameCanvas.height - MainGameCanvas.topAddHeight
			- MainGameCanvas.bottamAddHeight - 65;
		GridNode.setSize(Math.min(MainGameCanvas.width / columns, boardHeight / rows));

		GameBoard board = new GameBoard();
		GridNode[][] nodes = new GridNode[rows][columns];
		GridNode pacmanHome = null;
		java.util.Vector ghostHomes = new java.util.Vector();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				char cell = MAZE[row].charAt(column);
				if (cell == '#') continue;
				GridNode node = new GridNode(column, row);
				nodes[row][column] = node;
				board.addGridNode(node);
				if (cell == 'o') node.setPellet(GridNode.BIG_PELLET);
				if (cell == 'P') {
					node.setPellet(GridNode.NO_PELLET);
					pacmanHome = node;
				}
				if (cell == 'G') ghostHomes.addElement(node);
				if (column > 0 && nodes[row][column - 1] != null) {
					node.setLeft(nodes[row][column - 1]);
					nodes[row][column - 1].setRight(node);
				}
				if (row > 0 && nodes[row - 1][column] != null) {
					node.setUp(nodes[row - 1][column]);
					nodes[row - 1][column].setDown(node);
				}
			}
		}
		PacmanActor pacman = new PacmanActor(pacmanHome);
		board.setPacman(pacman);
		for (int index = 0; index < ghostHomes.size(); index++) {
			board.addGhost(new GhostActor((GridNode) ghostHomes.elementAt(index), pacman));
		}
		return board;
	}
}
