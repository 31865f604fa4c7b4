/* Stand-in for the Inneractive ad SDK: no ad server is asked; each call makes a plain,
 * numbered banner with a URL of its own. */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView
{
    private static int served = 0;

    /** One banner ad: [Image, String url]. */
    public static synchronized Vector getBannerAdData(MIDlet midlet)
    {
        served++;
        Image banner = Image.createImage(200, 30);
        Graphics g = banner.getGraphics();
        g.setColor(0xA0E0F0);
        g.fillRect(0, 0, 200, 30);
        g.setColor(0x000000);
        g.drawString("Inneractive ad " + served, 4, 2, Graphics.TOP | Graphics.LEFT);
        Vector ad = new Vector();
        ad.addElement(banner);
        ad.addElement("http://inneractive.example/?ad=" + served);
        return ad;
    }
}
