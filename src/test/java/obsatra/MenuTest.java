/*
 * Drives the game's menu screen through the emulator by key codes and touches, and checks the text
 * it shows and the ad URLs it opens. The setup starts the game straight to the menu with IOF set
 * to No, then waits until both banner URLs and the interstitial have arrived from their threads.
 * The open helper is shared by the tests: it moves the focus, fires, checks the interstitial that
 * comes first, skips it and hands back the page's text.
 */
package obsatra;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuTest
{
    private MainCanvas menu;

    @Before
    public void startToMenu() throws Exception
    {
        // The loop below tests these with length(), so they must not be null.
        MainCanvas.topAddURL = MainCanvas.bottomAddURL = ""; // as a new phone start has them
        menu = Emulator.startToMenu(new String[] {"IOF: No"});
        // the menu's top and bottom ads and the interstitial come on threads of their own
        java.lang.reflect.Field ads = MainCanvas.class.getDeclaredField("advertisements");
        // setAccessible lets get() read these fields even if they are not public.
        java.lang.reflect.Field interstitial = Advertisements.class.getDeclaredField("fullScreenAdd");
        ads.setAccessible(true);
        interstitial.setAccessible(true);
        // Polls at most 100 times 50 ms, so about 5 seconds. If the ads never come, the loop just
        // ends and the test goes on without them.
        for (int i = 0; i < 100 && (MainCanvas.topAddURL.length() == 0 || MainCanvas.bottomAddURL.length() == 0
                || interstitial.get(ads.get(menu)) == null); i++)
        {
            Thread.sleep(50);
        }
    }

    /** Opens the menu item at the index by keys, checks the interstitial, skips it and returns the screen's text. */
    private String open(int index) throws Exception
    {
        // The focus is not reset between calls. Each call moves down index steps from wherever the
        // last call left it, so three calls of open(1) reach items 1, 2 and 3.
        for (int i = 0; i < index; i++)
        {
            Emulator.key(-2);
        }
        // Counts the URLs opened so far, so the checks below can see whether exactly one more is
        // opened.
        int opened = Emulator.opened.size();
        Emulator.key(-5);
        assertEquals("the interstitial shows, with no text", "", Emulator.text(menu));
        assertEquals("the key that opens the interstitial does not open its ad", opened, Emulator.opened.size());
        // After the pause, the second fire is expected to open the interstitial's ad and not the
        // menu item.
        Thread.sleep(400);
        Emulator.key(-5);
        assertEquals("fire opens the interstitial's ad", opened + 1, Emulator.opened.size());
        assertTrue(Emulator.opened.lastElement().toString().startsWith("http://ads.example/"));
        // Skips the interstitial, which leaves the chosen item's text on the screen.
        Emulator.key(-7);
        return Emulator.text(menu);
    }

    @Test
    public void disclaimerHelpAndAboutShowTheirTextAndBackReturns() throws Exception
    {
        String disclaimer = open(1).replace('\n', ' ');
        assertTrue(disclaimer, disclaimer.indexOf("developed purely for fun by Obsatra") >= 0);
        Emulator.key(-5);
        // The text page must keep the same text after fire.
        assertEquals("fire on the text runs no menu action", disclaimer, Emulator.text(menu).replace('\n', ' '));
        Emulator.key(-7);
        // Back from a text page returns to the menu, whose first item is Start.
        assertTrue(Emulator.text(menu), Emulator.text(menu).startsWith("Start\n"));
        String help = open(1);
        assertTrue(help, help.startsWith("Start a new game,"));
        Emulator.key(-7);
        String about = open(1);
        assertTrue(about, about.startsWith("Pacman\nVersion 1.0.0\n"));
        Emulator.key(-7);
        assertTrue(Emulator.text(menu), Emulator.text(menu).startsWith("Start\n"));
    }

    @Test
    public void upFromStartFocusesTheTopAdAndFireOpensIt() throws Exception
    {
        Emulator.key(-1);
        Emulator.key(-5);
        assertEquals(MainCanvas.topAddURL, Emulator.opened.lastElement());
        assertTrue(MainCanvas.topAddURL.startsWith("http://ads.example/"));
    }

    @Test
    public void aTouchSelectsTheButtonUnderItAndASecondOpensIt() throws Exception
    {
        // 240x320: buttons 32 high and 5 apart from y 67; Help, the third, spans 141 to 173: touch its lower half
        Emulator.touch(120, 165);
        // The first touch only selects Help and the second one opens it. For 240x320 the top is 67
        // + 2 * (32 + 5) = 141, so y 165 lies inside Help.
        Emulator.touch(120, 165);
        Thread.sleep(400);
        Emulator.key(-7);
        assertTrue(Emulator.text(menu), Emulator.text(menu).startsWith("Start a new game,"));
    }
}
