/*
 * Asks IADView for banner data twice and copies each returned Vector into CustomCanvasList's
 * static fields: element 0 as the ad Image and element 1 as its URL, the first result going to the
 * top ad and the second to the bottom ad.
 */
package obsatra;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**loads top and bottom banner ad data for CustomCanvasList*/
final class BannerAdLoader implements Runnable
{
        BannerAdLoader(CustomCanvasList list)
        {
        }
        public final void run()
        {
                // Any exception is swallowed (a short Vector, a wrong element type, a null image
                // in the println), leaving the fields set so far as they are.
                try
                {
                    Vector topAdData;
                    if((topAdData = IADView.getBannerAdData(ApplicationMidlet.midlet)) != null)
                    {
                        CustomCanvasList.topAdd = (Image)topAdData.elementAt(0);
                        System.out.println("topAdd  "+CustomCanvasList.topAdd.getHeight());
                        CustomCanvasList.topAddURL =  (String)topAdData.elementAt(1);
                    }

                    Vector bottomAdData;
                    // A second, separate request, so the bottom ad is filled from its own result
                    // and not from the top ad's.
                    if((bottomAdData = IADView.getBannerAdData(ApplicationMidlet.midlet)) != null)
                    {
                        CustomCanvasList.bottomAdd = (Image)bottomAdData.elementAt(0);
                        CustomCanvasList.bottomAddURL =  (String)bottomAdData.elementAt(1);
                    }
                }
                catch(Exception e)
                {
                }
        }
}
