/*
 * Fetches two banner ads on its own thread and stores them in MainGameCanvas's static fields, the
 * first as the top ad and the second as the bottom ad; MainGameCanvas.requestAds starts it.
 */
package game;

import obsatra.ApplicationMidlet;

final class BannerAdLoader implements Runnable
	   {

		BannerAdLoader(MainGameCanvas canvas)
		{
			super();
		}

		final public void run()
		{
			try
			{
				java.util.Vector result = InneractiveSDK.IADView.getBannerAdData(ApplicationMidlet.midlet);
				if(result != null)
				{
					MainGameCanvas.topAdd = (javax.microedition.lcdui.Image)result.elementAt(0);
					MainGameCanvas.topAddHeight = MainGameCanvas.topAdd.getHeight();
					 	  System.out.println("topAdd  "+ MainGameCanvas.topAdd.getHeight());

					MainGameCanvas.topAddURL = (String)result.elementAt(1);
				}

				// A null result keeps the earlier bottom ad, and any exception skips the rest of
				// run.
				result = InneractiveSDK.IADView.getBannerAdData(ApplicationMidlet.midlet);
							if(result != null)
						{
								MainGameCanvas.bottomAdd = (javax.microedition.lcdui.Image)result.elementAt(0);
								MainGameCanvas.bottamAddHeight = MainGameCanvas.bottomAdd.getHeight();
								MainGameCanvas.bottomAddURL = (String)result.elementAt(1);
						}



	}
	catch(Exception e)
	{
		// ads are optional, a failed request is ignored
	}
}
}
