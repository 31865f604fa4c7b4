/*
 * Loops forever on its own thread, sleeping 15000 ms and then calling the static
 * CustomCanvasList.refreshAds on the list it was given.
 */
package obsatra;

/**refreshes the ads of a CustomCanvasList every 15 seconds*/
final class AdRefreshTask implements Runnable
{
        private final CustomCanvasList list;
        AdRefreshTask(CustomCanvasList list)
        {
                this.list = list;
        }
        public final void run()
        {
                try
                {
                        while(true)
                        {
                                Thread.sleep(15000L);
                                CustomCanvasList.refreshAds(list);
                        }
                }
                catch(InterruptedException e)
                {
                        // An interrupt during the sleep leaves the loop for good, so refreshing
                        // stops after the trace is printed.
                        e.printStackTrace();
                }
        }
}
