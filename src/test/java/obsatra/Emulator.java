package obsatra;

import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/** Runs ApplicationMidlet in MicroEmulator, headless and in-process, and acts as its user. */
public class Emulator
{
    /** the URLs that ApplicationMidlet.iOpenUrl was asked to open */
    public static final Vector opened = new Vector();

    /** Starts the MIDlet with the jar's manifest, its attributes overridden by "Name: value" lines. */
    public static void start(String[] attributes) throws Exception
    {
        // The stream is wrapped once only; a wrapper around a wrapper would record each URL twice.
        if (!(System.out instanceof UrlRecorder))
        {
            // URLs passed to iOpenUrl are known only from the lines it prints.
            System.setOut(new UrlRecorder(System.out));
        }
        String jad = "target/test.jad";
        java.util.jar.Manifest manifest = new java.util.jar.Manifest(new java.io.FileInputStream("target/classes/META-INF/MANIFEST.MF"));
        for (int i = 0; i < attributes.length; i++)
        {
            int colon = attributes[i].indexOf(": ");
            // Each entry must contain ": ". Only the first one splits, so the value may hold
            // colons of its own.
            manifest.getMainAttributes().putValue(attributes[i].substring(0, colon), attributes[i].substring(colon + 2));
        }
        FileWriter out = new FileWriter(jad);
        for (Object key : manifest.getMainAttributes().keySet())
        {
            // The jad is written from the manifest, with the overrides applied.
            out.write(key + ": " + manifest.getMainAttributes().get(key) + "\n");
        }
        out.close();
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--device",
                "org/microemu/device/large/device.xml", "--propertiesjad", jad, "obsatra.ApplicationMidlet"});
    }

    /** Starts the MIDlet, skips the start ad and waits for the menu. */
    public static MainCanvas startToMenu(String[] attributes) throws Exception
    {
        start(attributes);
        waitFor(GetFullScreenAdd.class);
        // This key skips the start ad.
        key(-7);
        return (MainCanvas) waitFor(MainCanvas.class);
    }

    public static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
    }

    public static Object current()
    {
        return display().getCurrent();
    }

    /** Presses the key and waits until the MIDlet has handled it. */
    public static void key(int keyCode) throws InterruptedException
    {
        DisplayAccess display = display();
        display.keyPressed(keyCode);
        settle(display);
    }

    /** Touches the screen and waits until the MIDlet has handled it. */
    public static void touch(int x, int y) throws InterruptedException
    {
        DisplayAccess display = display();
        display.pointerPressed(x, y);
        settle(display);
    }

    /** Waits for the events sent so far to be handled: the display runs callSerially after them. */
    private static void settle(DisplayAccess display) throws InterruptedException
    {
        // callSerially runs after the events already queued, so the latch counting down means
        // those events were handled.
        final java.util.concurrent.CountDownLatch handled = new java.util.concurrent.CountDownLatch(1);
        display.getDisplay().callSerially(new Runnable()
        {
            public void run()
            {
                handled.countDown();
            }
        });
        // This returns after at most 5 seconds, whether the events were handled or not.
        handled.await(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Waits up to 10 seconds for a displayable of the class to be current. */
    public static Object waitFor(Class type) throws InterruptedException
    {
        // 200 checks 50 ms apart give the 10 seconds.
        for (int i = 0; i < 200 && !type.isInstance(current()); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(type + " expected, " + current() + " is current", type.isInstance(current()));
        return current();
    }

    /** The strings that a paint call draws, a line each. */
    public static String text(Object canvas) throws Exception
    {
        Recorder recorder = new Recorder();
        // getDeclaredMethod does not find inherited methods, so the canvas's own class must
        // declare paint.
        java.lang.reflect.Method paint = canvas.getClass().getDeclaredMethod("paint", new Class[] {Graphics.class});
        paint.setAccessible(true);
        paint.invoke(canvas, new Object[] {recorder});
        return recorder.text.toString();
    }

    private static class UrlRecorder extends PrintStream
    {
        UrlRecorder(PrintStream out)
        {
            // Autoflush is on, so printed lines appear as they are written.
            super(out, true);
        }

        public void println(String line)
        {
            // Matching lines are recorded and still printed.
            if (line.startsWith("iOpenUrl "))
            {
                opened.addElement(line.substring("iOpenUrl ".length()));
            }
            super.println(line);
        }
    }

    /** A Graphics that keeps the strings drawn and draws nothing. */
    private static class Recorder extends Graphics
    {
        StringBuffer text = new StringBuffer();

        /**
         * Each drawn string ends with a newline, so the text ends with one too.
         */
        public void drawString(String s, int x, int y, int anchor)
        {
            text.append(s).append('\n');
        }

        public void setColor(int rgb)
        {
        }

        public void setColor(int r, int g, int b)
        {
        }

        public void setFont(Font font)
        {
        }

        public void setClip(int x, int y, int w, int h)
        {
        }

        public void translate(int x, int y)
        {
        }

        public void fillRect(int x, int y, int w, int h)
        {
        }

        public void drawRect(int x, int y, int w, int h)
        {
        }

        public void drawLine(int x1, int y1, int x2, int y2)
        {
        }

        public void fillArc(int x, int y, int w, int h, int start, int arc)
        {
        }

        public void drawImage(Image image, int x, int y, int anchor)
        {
        }
    }
}
