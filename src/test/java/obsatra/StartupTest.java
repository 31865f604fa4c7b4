/*
 * Checks how the game starts and exits, depending on the IOF and STATS attributes passed to
 * Emulator.startToMenu and on a local OnOffServer answering Yes or No on port 18181. The tests
 * count the server's requests, read the stored CheckADD value and ApplicationMidlet.isRFWP, and
 * check whether the MIDlet's context is gone after exit. The @After method stops any server still
 * running, so each test gets the port free.
 */
package obsatra;

import onoff.OnOffServer;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartupTest
{
    private static final String STATS = "STATS: http://localhost:18181/stats";
    private OnOffServer server;

    @After
    public void stopServer()
    {
        if (server != null)
        {
            server.stop();
        }
    }

    private static void waitForTheEnd() throws InterruptedException
    {
        // Polls up to 200 times 50 ms, so about 10 seconds, before the assertion gives its
        // verdict.
        for (int i = 0; i < 200 && MIDletBridge.getMIDletContext(ApplicationMidlet.midlet) != null; i++)
        {
            Thread.sleep(50);
        }
        assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(ApplicationMidlet.midlet));
    }

    private static void theMenuStaysPastTheStartAd() throws InterruptedException
    {
        // 120 times 50 ms is 6 seconds, and on every check the current screen must still be the
        // menu.
        for (int i = 0; i < 120; i++) // past the start ad's 5 seconds
        {
            assertTrue("no second start ad takes the menu away", Emulator.current() instanceof MainCanvas);
            Thread.sleep(50);
        }
    }

    @Test
    public void iofNoReachesTheMenuWithoutAskingTheServer() throws Exception
    {
        server = OnOffServer.start(18181, "Yes");
        Emulator.startToMenu(new String[] {STATS, "IOF: No"});
        // With IOF set to No, no request is made, yet isRFWP is still Yes.
        assertEquals(0, server.requests());
        assertEquals("Yes", ApplicationMidlet.isRFWP);
    }

    @Test
    public void aYesAnswerIsKeptAndTheNextStartDoesNotAsk() throws Exception
    {
        server = OnOffServer.start(18181, "Yes");
        Emulator.startToMenu(new String[] {STATS});
        theMenuStaysPastTheStartAd();
        assertEquals(1, server.requests());
        assertEquals("Yes", Configuration.Get("CheckADD"));

        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true); // a new start in the same phone, its store kept
        // On the second start the full-screen ad comes first and the menu after it. The stored Yes
        // means the server is not asked again, so the count stays at 1.
        Emulator.waitFor(GetFullScreenAdd.class);
        Emulator.waitFor(MainCanvas.class);
        assertEquals(1, server.requests());
    }

    @Test
    public void aNoAnswerOrNoServerStillReachesTheMenu() throws Exception
    {
        server = OnOffServer.start(18181, "No");
        Emulator.startToMenu(new String[] {STATS});
        theMenuStaysPastTheStartAd();
        assertEquals(1, server.requests());
        assertFalse("Yes".equals(Configuration.Get("CheckADD")));
        server.stop();
        // Setting this to null keeps @After from stopping the server a second time.
        server = null;
        // With no server answering, the start still reaches the menu, and isRFWP stays empty.
        Emulator.startToMenu(new String[] {STATS});
        assertEquals("", ApplicationMidlet.isRFWP);
    }

    @Test
    public void exitWithAdsShowsTheEndAdUntilItsTimeIsUp() throws Exception
    {
        Emulator.startToMenu(new String[] {"IOF: No"});
        Emulator.key(-7);
        Emulator.waitFor(GetFullScreenAdd.class);
        Thread.sleep(300); // the ad's own thread delivers it
        Emulator.key(-5);
        assertTrue(Emulator.opened.lastElement().toString().startsWith("http://ads.example/"));
        waitForTheEnd();
    }

    @Test
    public void exitWithoutAdsEndsAtOnce() throws Exception
    {
        // No OnOffServer is started on 18182 here.
        Emulator.startToMenu(new String[] {"STATS: http://localhost:18182/none"});
        Emulator.key(-7);
        // This is checked at once, with no polling, so the exit must end the MIDlet within the key
        // press itself.
        assertNull(MIDletBridge.getMIDletContext(ApplicationMidlet.midlet));
    }
}
