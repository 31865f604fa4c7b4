/*
 * Shows a full-screen ad on the display with a countdown and a skip label, while GetAds fetches
 * the banner in a thread and a FullScreenAdRunnable thread starts. Every ending goes through
 * adsReceivedError, and only the first call reaches the observer: startMainApp after showAtStart,
 * ExisMainApp after showAtEnd. The static helpers let package classes read and change running and
 * count.
 */
package obsatra;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A full-screen ad shown at start or at exit. It ends when its time is up (FullScreenAdRunnable)
    or on the skip key, and then tells its observer once. Fire opens the ad. */
public class GetFullScreenAdd extends Canvas implements AdsObserver
{
    /** FullScreenAdRunnable counts every 100 ms: the ad shows 5 seconds */
    private static final int LIMIT = 50;

    private ApplicationMidlet midlet;
    private FullScreenAdsObserver observer;
    private GetAds getAds;
    private Image add;
    private String addURL = "";
    private boolean atStart;
    private boolean running;
    private boolean ended;
    private int count;

    public GetFullScreenAdd(ApplicationMidlet midlet, int smId, String onOffPath, FullScreenAdsObserver observer)
    {
        this.midlet = midlet;
        this.observer = observer;
        setFullScreenMode(true);
        // Registers this canvas as the AdsObserver, so GetAds answers through adsReceived and
        // adsReceivedError.
        getAds = new GetAds(midlet, smId, getWidth(), getHeight(), onOffPath, this);
    }

    public void showAtStart()
    {
        show(true);
    }

    public void showAtEnd()
    {
        show(false);
    }

    private void show(boolean atStart)
    {
        // Stored before anything else so adsReceivedError knows which observer method to call when
        // the ad ends.
        this.atStart = atStart;
        ApplicationMidlet.display.setCurrent(this);
        getAds.getAdsBannerInThread(false);
        new Thread(new FullScreenAdRunnable(this)).start();
    }

    static void start(GetFullScreenAdd add)
    {
        add.running = true;
    }

    static boolean isRunning(GetFullScreenAdd add)
    {
        return add.running;
    }

    static void update(GetFullScreenAdd add)
    {
        add.count++;
    }

    static int getCount(GetFullScreenAdd add)
    {
        return add.count;
    }

    static int getLimit(GetFullScreenAdd add)
    {
        return LIMIT;
    }

    public void adsReceived(Vector ads)
    {
        // The ad must hold the image first and its URL second; anything shorter is ignored and the
        // screen stays black with the countdown.
        if (ads != null && ads.size() >= 2)
        {
            add = (Image) ads.elementAt(0);
            addURL = (String) ads.elementAt(1);
            repaint();
        }
    }

    public void adsReceived(Vector ads, GetAds getAds)
    {
    }

    /** ends the ad (its time is up, or no ad came) */
    public void adsReceivedError(int errorCode)
    {
        // Guards the check and set of ended, so two ending calls at once cannot both reach the
        // observer.
        synchronized (this)
        {
            running = false;
            if (ended)
            {
                return;
            }
            ended = true;
        }
        if (atStart)
        {
            observer.startMainApp();
        }
        else
        {
            observer.ExisMainApp();
        }
    }

    protected void keyPressed(int keyCode)
    {
        // The URL is opened only once an image has arrived, since both are set together in
        // adsReceived.
        if (keyCode == Constants.OK_KEY && add != null)
        {
            midlet.iOpenUrl(addURL);
        }
        else if (keyCode == Constants.RIGHT_SOFT_KEY)
        {
            adsReceivedError(0);
        }
    }

    protected void paint(Graphics g)
    {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        if (add != null)
        {
            g.drawImage(add, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        g.setColor(0xffffff);
        // Whole seconds left, rounded down: count 0 shows 5 s, count 45 shows 0 s.
        g.drawString((LIMIT - count) / 10 + " s", 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawString("Skip", width, height, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
