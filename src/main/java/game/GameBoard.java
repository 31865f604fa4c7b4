package game;

import javax.microedition.lcdui.Graphics;

/** A class holding a vector of GridNodes and providing access to them.
	Vector is used so new GridNodes can be added to the GameBoard at
	any time.
	*/
public class GameBoard {
	public static final int ALIVE = 0;
	public static final int DEAD = 1;

	private java.util.Vector nodes = new java.util.Vector();

	private java.util.Vector ghosts = new java.util.Vector();

	private PacmanActor pacman;

	private int pacmanKilled = ALIVE;

	/** Add a GridNode to the vector nodes
		*/
	public void addGridNode (GridNode node) {
		nodes.addElement (node);
	}

	/** Iterate over the Vector of GridNodes painting each
		one to the graphics context.
		*/
	public void paint(javax.microedition.lcdui.Graphics g) {
		int index;
		GridNode node;
		GhostActor ghost;
		for (index = 0; index < nodes.size(); index++) {
			node = (GridNode) nodes.elementAt(index);
			node.paint(g);
		}
		// Draw order is grid, then pacman, then ghosts, so ghosts appear on top of pacman.
		pacman.paint(g);
		for (index = 0; index < ghosts.size(); index++) {
			ghost = (GhostActor) ghosts.elementAt(index);
			ghost.paint(g);
		}

		   // The score line sits just above the bottom ad, 30 px higher on screens under 320 tall
		   // and 50 px otherwise. For example, height 320 with a bottom slot of 45 puts the
		   // baseline at 225.
		   int scoreOffset = 50;
		   if(MainGameCanvas.height<320)
		   scoreOffset=30;
		  g.drawString("Score : " +
		      Integer.toString(pacman.score_),0,( MainGameCanvas.height-(MainGameCanvas.bottamAddHeight+scoreOffset)),Graphics.BOTTOM|Graphics.LEFT);
		  g.drawString("Life : " +
		      Integer.toString(pacman.getLivesLeft( )),MainGameCanvas.width,( MainGameCanvas.height-(MainGameCanvas.bottamAddHeight+scoreOffset)),Graphics.BOTTOM|Graphics.RIGHT);


	}

	/** Keep the pacman moving and advance the ghosts.
		If a ghost and pacman collide, then pacman should
		die.
		Return true for game in progress and false for game over.
		*/
	public boolean advanceFrame() {

		int index;
		GhostActor ghost;

		// Determine if pacman is colliding with a ghost
		for (index = 0; index < ghosts.size(); index++) {
			ghost = (GhostActor) ghosts.elementAt(index);
			// A collision counts when both x and y differ by fewer than 3 pixels.
			if (Math.abs (ghost.getX() - pacman.getX()) < 3) {
				if (Math.abs (ghost.getY() - pacman.getY()) < 3) {
					// An invincible pacman scores 5 and sends the ghost back to its home node
					// instead of dying.
					if (!pacman.isInvincible()) {
						pacmanKilled = DEAD;
					} else {
						pacman.score_ += 5;
						ghost.restart();
					}
				}
			}
			// Every ghost still advances this frame, including one that has just collided.
			ghost.advanceFrame();
		}

		// If pacman is dead, restart him and the ghosts,
		// unless he has no lives left -- then end the game.

		if (pacmanKilled == DEAD) {

			// Lives are checked after restart(), and the game ends only once the count is
			// negative.
			pacman.restart();
			if (pacman.getLivesLeft() < 0) {
				return false;
			}

			// Clearing the flag here keeps the next frame from restarting everyone again.
			pacmanKilled = ALIVE;
			for (index = 0; index < ghosts.size(); index++) {
				ghost = (GhostActor) ghosts.elementAt(index);
				ghost.restart();
			}
		} else {
			// Move pacman to the next frame
			pacman.advanceFrame();
		}
		return true;
	}

	/** Set the pacman actor.
	 * @param pacman_ reference to pacman
	 * @see game.GridNode
	 */
	public void setPacman (PacmanActor pacman_) {
		this.pacman = pacman_;
	}

	/** Get a reference to pacman.
	 * @return reference to pacman
	 */
	public PacmanActor getPacman() {
		return this.pacman;
	}

	/** Add a ghost to the game.  The game can have as many
	 *  ghosts as desired.  This method and
	 *  {@link GameBoard#setPacman} work together.
	 *
	 * @param ghost_ a new ghost to add
	 * @see GameBoard#setPacman
	 */
	public void addGhost (GhostActor ghost_) {
		this.ghosts.addElement (ghost_);
	}
}
