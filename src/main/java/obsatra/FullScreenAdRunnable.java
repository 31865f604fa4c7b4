/*
 * Drives a GetFullScreenAdd on its own thread: it starts it, then every 100 ms while it reports
 * running calls update, reports error code 0 once getCount exceeds getLimit, and repaints it.
 */
package obsatra;

final class FullScreenAdRunnable
implements Runnable
{
    private final GetFullScreenAdd add;

    FullScreenAdRunnable(GetFullScreenAdd fullScreenAdd)
    {
        this.add = fullScreenAdd;
    }
    public final void run()
    {
        GetFullScreenAdd.start(this.add);
        while (GetFullScreenAdd.isRunning(this.add))
        {
            try
            {
                Thread.sleep(100);
                GetFullScreenAdd.update(this.add);
                if (GetFullScreenAdd.getCount(this.add) > GetFullScreenAdd.getLimit(this.add))
                {
                    this.add.adsReceivedError(0);
                }
                this.add.repaint();
            }
            catch (InterruptedException ex)
            {
                // An interrupt only prints the trace; the loop keeps going while isRunning holds.
                ex.printStackTrace();
            }
        }
    }
}
