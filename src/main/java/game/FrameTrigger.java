package game;

/** Thread that calls the canvas's advanceFrame() every interval
	milliseconds between startTrigger() and stopTrigger().
	*/
public class FrameTrigger extends Thread {

	private final MainGameCanvas canvas;

	private final int interval;

	private volatile boolean running = false;

	public FrameTrigger(MainGameCanvas canvas, int interval) {
		this.canvas = canvas;
		this.interval = interval;
	}

	public void startTrigger() {
		running = true;
	}

	public void stopTrigger() {
		running = false;
	}

	public void run() {
		while (running) {
			canvas.advanceFrame();
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
