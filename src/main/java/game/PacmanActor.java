package game;

import javax.microedition.lcdui.Graphics;

/** The player's character: moves from node to node a pixel a frame,
	turns where the desired direction is open and eats the pellets.
	*/
public class PacmanActor {

	private GridNode node;

	private GridNode homeNode;

	private int x, y, targetX, targetY;

	private int direction = GhostActor.NONE;

	private int desiredDirection = GhostActor.NONE;

	private int livesLeft = 3;

	public int score_ = 0;

	boolean invincible_ = false;

	public PacmanActor(GridNode node) {
		this.node = node;
		this.homeNode = node;
		goHome();
	}

	private void goHome() {
		// The target is reset too; otherwise he would walk back to the node where he was caught.
		node = homeNode;
		x = targetX = node.pixelCenterX();
		y = targetY = node.pixelCenterY();
		direction = GhostActor.NONE;
	}

	public void setDesiredDirection(int direction_) {
		desiredDirection = direction_;
	}

	/** At a node: eat its pellet, then turn to the desired direction where it is open,
		else go on the way he was going, else stop. Between nodes: a pixel toward the target.
		*/
	public void advanceFrame() {
		// Ghosts read this flag, and it is set every frame, so they follow the end of
		// invincibility within one frame.
		GhostActor.setRunFromPac(invincible_);
		// Steps are one pixel per axis, so x and y land exactly on the target and this check does
		// not skip a node.
		if ((x == targetX) && (y == targetY)) {
			eat();
			// The desired direction wins, else he goes on as he was. If both are closed, or NONE,
			// moveTo returns false and he stops.
			if (!moveTo(desiredDirection) && !moveTo(direction)) {
				direction = GhostActor.NONE;
			}
		} else {
			// Only one of each pair can fire, so he moves at most one pixel per axis per frame.
			if (x < targetX) x++;
			if (x > targetX) x--;
			if (y < targetY) y++;
			if (y > targetY) y--;
		}
	}

	private void eat() {
		int pellet = node.getPellet();
		if (pellet != GridNode.NO_PELLET) {
			// The pellet is cleared before scoring: eat runs on every frame he stands on a node,
			// and a pellet must count once.
			node.setPellet(GridNode.NO_PELLET);
			score_++;
			if (pellet == GridNode.BIG_PELLET) {
				// Each big pellet starts a timer of its own.
				new PacmanTimer(this);
			}
		}
	}

	private boolean moveTo(int direction_) {
		GridNode newNode = null;
		if (direction_ == GhostActor.LEFT) newNode = node.getLeft();
		if (direction_ == GhostActor.RIGHT) newNode = node.getRight();
		if (direction_ == GhostActor.UP) newNode = node.getUp();
		if (direction_ == GhostActor.DOWN) newNode = node.getDown();
		if (newNode == null) return false;
		direction = direction_;
		node = newNode;
		targetX = node.pixelCenterX();
		targetY = node.pixelCenterY();
		return true;
	}

	/** Pacman was caught: back home, one life less. */
	public void restart() {
		livesLeft--;
		goHome();
	}

	public void paint(Graphics g) {
		g.drawImage(MainGameCanvas.image, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}

	public int getLivesLeft() {
		return livesLeft;
	}

	public boolean isInvincible() {
		return invincible_;
	}

	public GridNode getNode() {
		return node;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
