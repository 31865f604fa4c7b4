package game;

import java.util.Timer;

/** Helper that puts pacman in invincibility mode and
	schedules its end with a timer.
	*/
	public class PacmanTimer
	{

    	Timer timer;

    	private final PacmanActor pacman;

        public PacmanTimer(PacmanActor pac) {
        	this.pacman = pac;
        	pac.invincible_ = true;
        	// Each instance has its own Timer, so two big pellets schedule two tasks, each 3000 ms
        	// after its own start.
        	timer = new Timer();
        	// invincibility lasts three seconds
        	timer.schedule(new InvincibilityTimerTask(this), 3 * 1000);
    	}

		static PacmanActor getPacman(PacmanTimer owner) {
			return owner.pacman;
		}
	}
