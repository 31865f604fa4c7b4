/*
 * Ends pacman's invincibility when PacmanTimer's scheduled task fires, cancelling that timer too.
 */
package game;

import java.util.TimerTask;

final class InvincibilityTimerTask extends TimerTask {
	
	private final PacmanTimer owner;


	InvincibilityTimerTask(PacmanTimer owner)
	{
		super();
		this.owner=owner;
	}

	public final void run() {
        System.out.println("Time's up!");
        owner.timer.cancel();
        PacmanTimer.getPacman(owner).invincible_ = false;
	}
}
