package obsatra;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The loading screen. Made to lead to the menu, it calls the menu when its bar is full;
    else it shows until LoadingCanvas.flag says that the on/off check is over. */
public class LoadingCanvas extends Canvas
{
    /** set when the on/off check is over */
    public static boolean flag = false;

    private static final int STEPS = 10;

    private ApplicationMidlet midlet;
    private boolean leadsToMenu;
    private int step = 0;
    private Timer timer = new Timer();

    public LoadingCanvas(ApplicationMidlet midlet, boolean leadsToMenu)
    {
        this.midlet = midlet;
        this.leadsToMenu = leadsToMenu;
        setFullScreenMode(true);
        timer.schedule(new LoadingRepaintTask(this), 100, 100);
    }

    public void mypaint()
    {
        step++;
        repaint();
        serviceRepaints();
        if (leadsToMenu && step >= STEPS)
        {
            timer.cancel();
            midlet.callMainCanvas();
        }
        else if (!leadsToMenu && flag)
        {
            timer.cancel();
        }
    }

    protected void paint(Graphics g)
    {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.setColor(0x000000);
        g.drawString("Loading...", width / 2, height / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawRect(20, height / 2, width - 40, 10);
        g.fillRect(20, height / 2, (width - 40) * (step % (STEPS + 1)) / STEPS, 10);
    }
}
