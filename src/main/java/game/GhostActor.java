/*
 * Moves a ghost over the GridNode graph toward or away from pacman and draws it as a pulsing arc.
 * Each advanceFrame either steps one pixel toward the center of the target node or, once there,
 * picks the next neighbour. The axis with the larger distance to pacman's node sets a preferred
 * order of four directions. tryDirections walks that order forwards when chasing and backwards
 * when the shared runFromPac flag is set. restart returns the ghost to the node it was built on.
 */
package game;

import javax.microedition.lcdui.Graphics;

/** A controllable character that moves in directions, one
 * somewhat advanced AI algorithm.
 */
public class GhostActor {

	public static final int NONE = 0, UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4;

	private GridNode node;

	private GridNode homeNode;

	private PacmanActor pacman;

	private int x, y, targetX, targetY;

	/**
	 * Static, so one setRunFromPac call switches every ghost at once.
	 */
	private static boolean runFromPac = false;

	private int direction;

	private int startAngle = 20;

	private int arcLength;

	private int arcStep;

	private int diameter = 20;

  public GhostActor(GridNode node, PacmanActor pac) {
    this.node=node;
    this.homeNode=node;
    this.pacman = pac;
    x=this.node.pixelCenterX();
    y=this.node.pixelCenterY();
    targetX=x; targetY=y; arcLength=320; arcStep=10;
  }

  /* Set the private field for if the ghost should run from 
    * pacman or chase him */
  public static void setRunFromPac(boolean run_) {
	  runFromPac = run_;
  }

	public GridNode getNode() {
		return this.node;
	}
	public void advanceFrame() {
		int controlX, controlY;
		// A new node is chosen only once the previous target center is reached, so the ghost
		// travels center to center.
		if ((x == targetX) && (y == targetY)) {

			controlX = (pacman.getNode()).pixelCenterX();
			controlY = (pacman.getNode()).pixelCenterY();
			int diffX = (controlX - x);
			int diffY = (controlY - y);
			System.out.println ("(" + diffX + "," + diffY + ")");
			// Ties go to the vertical branch: with diffX=5 and diffY=-5 the ghost tries UP, RIGHT,
			// LEFT, DOWN.
			if (Math.abs (diffX) > Math.abs (diffY)) {
				if (diffX > 0) {
					this.tryDirections(RIGHT, UP, DOWN, LEFT);
				} else {
					tryDirections (LEFT, DOWN, UP, RIGHT);
				}
			} else {
				if (diffY > 0) {
					tryDirections (DOWN, LEFT, RIGHT, UP);
				} else {
					tryDirections (UP, RIGHT, LEFT, DOWN);
				}
			}
		} else {
      if (x < targetX) x++;
      if (x > targetX) x--;
      if (y < targetY) y++;
      if (y > targetY) y--;
		}
	}

	private void tryDirections (int direction1, int direction2,
											int direction3, int direction4) {
	  // Each caller passes the opposite of its first choice last, so the reversed order tries the
	  // direction away from pacman first; with no neighbour on any side the ghost stays put.
	  if (runFromPac) {
		  if (tryDirection (direction4)) {
				return;
		  }
		  if (tryDirection (direction3)) {
				return;
		  }
		  if (tryDirection (direction2)) {
				return;
		  }
		  if (tryDirection (direction1)) {
				return;
		  }
	  }
	  else {
		  if (tryDirection (direction1)) {
				return;
		  }
		  if (tryDirection (direction2)) {
				return;
		  }
		  if (tryDirection (direction3)) {
				return;
		  }
		  if (tryDirection (direction4)) {
				return;
		  }
	  }

	}
	private boolean tryDirection (int direction_) {
		// Stored even when the move fails, so paint faces the last direction tried.
		this.direction = direction_;
		GridNode newNode;
		if (direction == LEFT) {
			newNode = node.getLeft();
		if (this.moveTo (newNode)) return true;
			return false;
		}
		if (direction == RIGHT) {
			newNode = node.getRight();
			if (this.moveTo (newNode)) return true;
			return false;
		}
		if (direction == UP) {
			newNode = node.getUp();
			if (this.moveTo (newNode)) return true;
			return false;
		}
		if (direction == DOWN) {
			newNode = node.getDown();
			if (this.moveTo (newNode)) return true;
			return false;
		}
		return false;
	}
	private boolean moveTo (GridNode newNode) {
		// A null neighbour, drawn as a wall by GridNode.paint, rejects the move.
		if (newNode == null) return false;
		node = newNode;
		targetX = node.pixelCenterX();
		targetY = node.pixelCenterY();
		return true;
	}

	public void paint (javax.microedition.lcdui.Graphics g) {
		// The sweep bounces between 300 and 360 degrees in steps of 10 from 320: at 360 the step
		// flips to -10, giving 350 next.
		if (arcLength <= 300) this.arcStep = 10;
		if (arcLength >= 360) this.arcStep = -10;

		arcLength += arcStep;
		switch (direction) {
			case LEFT:
				this.startAngle = 210;
				break;
			case RIGHT:
				this.startAngle = 30;
				break;
			case DOWN:
				this.startAngle = 300;
				break;
			case UP:
				this.startAngle = 120;
				break;
		}
		g.setColor(0x00339900);
		  if(MainGameCanvas.height<320)
		  diameter=12;
		// The bounding box starts 4 pixels up and left of the ghost's center.
		g.fillArc (x - 4, y - 4, diameter, diameter, startAngle, arcLength);
	}

	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}

	public void restart() {
		node = homeNode;
		x = node.pixelCenterX();
		y = node.pixelCenterY();
		targetX = x;
		targetY = y;
	}
}
