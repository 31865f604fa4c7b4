/* Stand-in for the ad service's SDK (com.sm.adslib): no ad server is asked; each request
 * makes a plain banner of its own, numbered, with a URL of its own, and hands it on. */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds
{
    private static int served = 0;

    private final int smId;
    private final int width;
    private final int height;
    private final AdsObserver observer;

    /** midlet and onOffPath are what the real SDK would ask with; the stand-in needs neither (midlet may be null). */
    public GetAds(MIDlet midlet, int smId, int width, int height, String onOffPath, AdsObserver observer)
    {
        this.smId = smId;
        this.width = width;
        this.height = height;
        this.observer = observer;
    }

    /** Delivers one ad, [Image, String url], to the observer from a thread of its own, one delivery
        at a time, as a network would. The flag is ignored. */
    public void getAdsBannerInThread(boolean flag)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                int number = next();
                Image banner = Image.createImage(Math.max(width - 40, 1), Math.max(Math.min(height / 10, 40), 1));
                Graphics g = banner.getGraphics();
                g.setColor(0xF0E0A0);
                g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
                g.setColor(0x000000);
                g.drawString("Ad " + number, 4, 2, Graphics.TOP | Graphics.LEFT);
                Vector ad = new Vector();
                ad.addElement(banner);
                ad.addElement("http://ads.example/?smid=" + smId + "&ad=" + number);
                synchronized (GetAds.this)
                {
                    observer.adsReceived(ad);
                }
            }
        }).start();
    }

    private static synchronized int next()
    {
        return ++served;
    }
}
