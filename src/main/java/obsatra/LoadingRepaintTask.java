/*
 * Timer task that calls mypaint on the LoadingCanvas given at construction each time the timer
 * runs it.
 */
package obsatra;

import java.util.TimerTask;

/**timer task for repainting the loading canvas*/
final class LoadingRepaintTask extends TimerTask
{
        private LoadingCanvas canvas;
        
        public LoadingRepaintTask(LoadingCanvas canvas)
        {
                this.canvas = canvas;
        }
        
        public final void run()
        {
                this.canvas.mypaint();
        }
}
