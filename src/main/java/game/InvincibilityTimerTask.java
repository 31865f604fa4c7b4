package game;

import java.util.TimerTask;

final class InvincibilityTimerTask extends TimerTask {
	
	private final PacmanActor$PacmanTimer owner;


	InvincibilityTimerTask(PacmanActor$PacmanTimer owner)
	{
		super();
		this.owner=owner;
	}

	public final void run() {
        System.out.println("Time's up!");
        owner.timer.cancel();
        PacmanActor$PacmanTimer.getPacman(owner).invincible_ = false;
	}
}
