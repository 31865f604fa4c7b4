package obsatra;

import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The menu's ads: asks for a top and a bottom ad for its listener (MainCanvas keeps them in
    MainCanvas.topAdd and bottomAdd) and draws them; holds an interstitial ad of its own that the
    user skips or opens. */
public class Advertisements implements AdsObserver
{
    /**
     * This code is handed to the listener when the interstitial is skipped.
     */
    public static int skipAddCode = 0;

    /** keys and touches that come this soon after the interstitial appears are the ones that opened it */
    private static final long SHOW_GUARD = 300;

    private ApplicationMidlet midlet;
    private int width;
    private int height;
    private AdvertisementsListner listener;
    private String isRFWP;
    private boolean requested;
    private boolean showBottomAdd;
    private boolean showFullScreenAdd;
    private long fullScreenShownAt;
    private boolean topSelected;
    private boolean bottomSelected;
    private int selectedColor = Constants.selectedAdsColorCode;
    private Image fullScreenAdd;
    private String fullScreenAddURL = "";

    /** A new instance for the canvas and listener given; it asks for their ads when it first draws them. */
    public static Advertisements getInstanse(ApplicationMidlet midlet, int width, int height, Canvas canvas,
            AdvertisementsListner listener, String isRFWP)
    {
        Advertisements advertisements = new Advertisements();
        advertisements.midlet = midlet;
        advertisements.width = width;
        advertisements.height = height;
        advertisements.listener = listener;
        advertisements.isRFWP = isRFWP;
        return advertisements;
    }

    /** the top and the bottom ad for the listener, and the interstitial for itself */
    private void requestAdds()
    {
        // isRFWP must not be null. A case-insensitive match with ApplicationMidlet.pasString picks
        // GetAds; anything else picks IADView.
        if (isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
        {
            GetAds banners = new GetAds(midlet, ConfigValue.SmIdint, width, height, ConfigValue.OnOffPath, listener);
            // Two requests go to the listener, which gets the top and the bottom ad. This instance
            // makes the third request, for the interstitial.
            banners.getAdsBannerInThread(false);
            banners.getAdsBannerInThread(false);
            new GetAds(midlet, ConfigValue.SmIdint, width, height, ConfigValue.OnOffPath, this).getAdsBannerInThread(false);
        }
        else
        {
            // The IADView calls run on a thread of their own, so drawAdds, which starts them from
            // paint, does not wait for them.
            new Thread(new Runnable()
            {
                public void run()
                {
                    listener.adsReceived(IADView.getBannerAdData(midlet));
                    listener.adsReceived(IADView.getBannerAdData(midlet));
                    adsReceived(IADView.getBannerAdData(midlet));
                }
            }).start();
        }
    }

    public void setShowBottomAdd(boolean show)
    {
        showBottomAdd = show;
    }

    public void setShowFullScreenAdd(boolean show)
    {
        // The time is taken only when the ad goes from hidden to shown, so repeated calls with
        // true do not push the guard back.
        if (show && !showFullScreenAdd)
        {
            fullScreenShownAt = System.currentTimeMillis();
        }
        showFullScreenAdd = show;
    }

    public void setAddSelectedColor(int color)
    {
        selectedColor = color;
    }

    public void selectAdds(boolean top, boolean bottom)
    {
        topSelected = top;
        bottomSelected = bottom;
    }

    /** the top ad centred at the top and, when shown, the bottom ad at the bottom; the selected one highlighted */
    public void drawAdds(Graphics g, int x, int y)
    {
        // Ads are asked for once, on the first draw, not when the instance is built.
        if (!requested)
        {
            requested = true;
            requestAdds();
        }
        Image top = MainCanvas.topAdd;
        Image bottom = MainCanvas.bottomAdd;
        g.setColor(selectedColor);
        if (top != null)
        {
            if (topSelected)
            {
                // The ad's height plus 2 gives a pixel of highlight above and below it, since the
                // image is drawn at y + 1.
                g.fillRect(x, y, width, top.getHeight() + 2);
            }
            g.drawImage(top, x + width / 2, y + 1, Graphics.HCENTER | Graphics.TOP);
        }
        if (showBottomAdd && bottom != null)
        {
            if (bottomSelected)
            {
                // The same 2-pixel band as the top ad, lifted to end at the bottom edge.
                g.fillRect(x, y + height - bottom.getHeight() - 2, width, bottom.getHeight() + 2);
            }
            g.drawImage(bottom, x + width / 2, y + height, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    /** draws the interstitial ad, framed in the selected colour; false when there is none */
    public boolean drawFullScreenAdd(Graphics g)
    {
        Image add = fullScreenAdd;
        if (add == null)
        {
            return false;
        }
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        g.setColor(selectedColor);
        // The ad gets a 2-pixel frame. For a 200x100 ad on 240x320, the frame is 204x104 at (18,
        // 108).
        g.fillRect((width - add.getWidth()) / 2 - 2, (height - add.getHeight()) / 2 - 2, add.getWidth() + 4, add.getHeight() + 4);
        g.drawImage(add, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        return true;
    }

    private boolean interstitialTakesInput()
    {
        // Keys and touches are ignored for the first SHOW_GUARD ms, so the input that brought up
        // the interstitial does not also open its ad.
        return showFullScreenAdd && fullScreenAdd != null
                && System.currentTimeMillis() - fullScreenShownAt >= SHOW_GUARD;
    }

    /** while the interstitial shows: fire opens it, back skips it */
    public void keyPressed(int keyCode)
    {
        if (!interstitialTakesInput())
        {
            return;
        }
        if (keyCode == Constants.OK_KEY)
        {
            // Fire opens the URL but leaves the interstitial showing; only the right soft key
            // hides it.
            midlet.iOpenUrl(fullScreenAddURL);
        }
        else if (keyCode == Constants.RIGHT_SOFT_KEY)
        {
            showFullScreenAdd = false;
            listener.advertisementsCallBack(skipAddCode);
        }
    }

    /** while the interstitial shows: a touch on it opens it (the back button skips it, as its key) */
    public void pointerPressed(int x, int y)
    {
        if (!interstitialTakesInput())
        {
            return;
        }
        Image add = fullScreenAdd;
        // Integer halves and strict less-than: a touch on the image's outer row or column does not
        // count.
        if (Math.abs(x - width / 2) < add.getWidth() / 2 && Math.abs(y - height / 2) < add.getHeight() / 2)
        {
            midlet.iOpenUrl(fullScreenAddURL);
        }
    }

    /** the interstitial */
    public void adsReceived(Vector ads)
    {
        // The image must be at index 0 and the URL at index 1. A null or shorter vector keeps the
        // previous ad.
        if (ads != null && ads.size() >= 2)
        {
            fullScreenAdd = (Image) ads.elementAt(0);
            fullScreenAddURL = (String) ads.elementAt(1);
        }
    }

    public void adsReceived(Vector ads, GetAds getAds)
    {
    }

    public void adsReceivedError(int errorCode)
    {
    }
}
