/*
 * Drives the game as a user would, through the emulator. Setup starts the MIDlet with IOF set to
 * No, presses the key that opens MainGameCanvas and stops its FrameTrigger, so frames advance only
 * when a test calls frames(n). It then reads the private board by reflection. The tests check
 * moving and turning, scoring, losing lives, ghosts returning home, the end of the game,
 * invincibility after a big pellet, pause and resume, repeated starts and opening the top ad.
 */
package game;

import java.util.Vector;

import obsatra.ApplicationMidlet;
import obsatra.Emulator;
import obsatra.MainCanvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The game as the menu's Start opens it; its frames are advanced by the test. */
public class GameTest
{
    private MainGameCanvas canvas;
    private GameBoard board;
    private PacmanActor pacman;

    @Before
    public void startTheGame() throws Exception
    {
        Emulator.startToMenu(new String[] {"IOF: No"});
        Emulator.key(-5);
        canvas = (MainGameCanvas) Emulator.waitFor(MainGameCanvas.class);
        // Without this the trigger thread would advance frames too, and positions counted in
        // frames(n) would drift.
        canvas.destroyFrameTrigger();
        java.lang.reflect.Field field = MainGameCanvas.class.getDeclaredField("gameBoard");
        field.setAccessible(true);
        board = (GameBoard) field.get(canvas);
        pacman = board.getPacman();
    }

    private void frames(int count)
    {
        for (int i = 0; i < count; i++)
        {
            canvas.advanceFrame();
        }
    }

    private Vector ghosts() throws Exception
    {
        java.lang.reflect.Field field = GameBoard.class.getDeclaredField("ghosts");
        field.setAccessible(true);
        return (Vector) field.get(board);
    }

    @Test
    public void keysAndThePadTurnPacmanAndEatingAPelletScores() throws Exception
    {
        int homeX = pacman.getX();
        Emulator.key(-4);
        // At home the first frame eats nothing and aims one node right. The next size frames move
        // him a pixel each onto that node, and the last frame eats its pellet (score 1) and aims
        // onward without moving him, so x is homeX + size.
        frames(GridNode.getSize() + 2);
        assertEquals("right, to the next node", homeX + GridNode.getSize(), pacman.getX());
        assertEquals(1, pacman.score_);
        pad(-1, 0);
        // He still has size pixels to reach the next node. One frame there turns him left, and
        // size more bring him back: size + 1 + size frames end at homeX + size.
        frames(2 * GridNode.getSize() + 1);
        assertEquals("the pad's left turns him at the node after, and back", homeX + GridNode.getSize(), pacman.getX());
        java.lang.reflect.Field desired = PacmanActor.class.getDeclaredField("desiredDirection");
        desired.setAccessible(true);
        // No frames run here, so only desiredDirection changes, read by reflection.
        pad(0, -1);
        assertEquals(GhostActor.UP, desired.getInt(pacman));
        pad(0, 1);
        assertEquals(GhostActor.DOWN, desired.getInt(pacman));
        pad(1, 0);
        assertEquals(GhostActor.RIGHT, desired.getInt(pacman));
    }

    @Test
    public void aResumeAfterAPauseKeepsTheGameOnScreen() throws Exception
    {
        // Pauses and restarts the MIDlet the way the platform would; the sleep gives any change of
        // screen time to land.
        MIDletAccess access = MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet);
        access.pauseApp();
        access.startApp();
        Thread.sleep(300);
        assertSame(canvas, Emulator.current());
    }

    /** Touches the middle of the pad's arrow that lies dx, dy arrows from its OK key. */
    private void pad(int dx, int dy) throws InterruptedException
    {
        // The pad's arrows are keyPad[0]'s width square. Its OK key is centred half a screen
        // across and one and a half arrows above the bottom ad, and dx, dy step whole arrows from
        // it.
        int size = MainGameCanvas.keyPad[0].getWidth();
        Emulator.touch(MainGameCanvas.width / 2 + dx * size,
                MainGameCanvas.height - MainGameCanvas.bottamAddHeight - size * 3 / 2 + dy * size);
    }

    @Test
    public void startAgainAfterBackLeavesOneFrameTriggerRunning() throws Exception
    {
        // Two rounds of back to the menu and Start again; afterwards the count of live
        // FrameTrigger threads must be 1.
        for (int round = 0; round < 2; round++)
        {
            Emulator.key(-7);
            Emulator.waitFor(MainCanvas.class);
            Emulator.key(-5);
            Emulator.waitFor(MainGameCanvas.class);
        }
        Thread.sleep(300);
        int running = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            if (thread instanceof FrameTrigger && thread.isAlive())
            {
                running++;
            }
        }
        assertEquals(1, running);
    }

    private void untilLives(int lives)
    {
        // Caps the wait at 2000 frames, then checks the exact count, so a skipped life fails too.
        for (int i = 0; i < 2000 && pacman.getLivesLeft() > lives; i++)
        {
            frames(1);
        }
        assertEquals(lives, pacman.getLivesLeft());
    }

    @Test
    public void aGhostMeetingPacmanCostsALifeAndSendsAllHome() throws Exception
    {
        GridNode home = pacman.getNode();
        untilLives(2);
        assertSame(home, pacman.getNode());
        assertEquals(home.pixelCenterX(), pacman.getX());
        GhostActor ghost = (GhostActor) ghosts().elementAt(0);
        GridNode ghostHome = ghost.getNode();
        // 30 frames take the ghost off its home node, so its return after the next catch can be
        // seen.
        frames(30);
        assertNotSame(ghostHome, ghost.getNode());
        untilLives(1);
        assertSame(ghostHome, ghost.getNode());
        assertEquals(ghostHome.pixelCenterY(), ghost.getY());
    }

    @Test
    public void theLastLifeLostEndsTheGame() throws Exception
    {
        for (int i = 0; i < 10000 && ApplicationMidlet.midlet.gameOver == 0; i++)
        {
            frames(1);
        }
        assertEquals(1, ApplicationMidlet.midlet.gameOver);
        assertTrue(pacman.getLivesLeft() < 0);
        // gameCanvas is private; a different object there shows that the game was rebuilt after
        // the game ended.
        java.lang.reflect.Field field = ApplicationMidlet.class.getDeclaredField("gameCanvas");
        field.setAccessible(true);
        assertNotSame("restartApp builds a fresh game", canvas, field.get(ApplicationMidlet.midlet));
    }

    @Test
    public void afterABigPelletAGhostMeetingPacmanScoresFiveAndGoesHome() throws Exception
    {
        Emulator.key(-3);
        for (int i = 0; i < 200 && !pacman.isInvincible(); i++)
        {
            frames(1);
        }
        assertTrue("the big pellet in the corner makes pacman invincible", pacman.isInvincible());
        frames(25);
        int distance = distanceToGhosts();
        frames(20);
        assertTrue("the ghosts run from him", distanceToGhosts() > distance);
        int score = pacman.score_;
        // A ghost made on pacman's node meets him in the next frame. It also has that node as its
        // home, so going home leaves its x at that node's centre.
        GhostActor ghost = new GhostActor(pacman.getNode(), pacman);
        board.addGhost(ghost);
        frames(1);
        assertEquals(score + 5, pacman.score_);
        assertEquals(3, pacman.getLivesLeft());
        assertEquals(pacman.getNode().pixelCenterX(), ghost.getX());
    }

    /**
     * Sum over all ghosts of horizontal plus vertical pixel distance to pacman.
     */
    private int distanceToGhosts() throws Exception
    {
        int distance = 0;
        for (int i = 0; i < ghosts().size(); i++)
        {
            GhostActor ghost = (GhostActor) ghosts().elementAt(i);
            distance += Math.abs(ghost.getX() - pacman.getX()) + Math.abs(ghost.getY() - pacman.getY());
        }
        return distance;
    }

    @Test
    public void upThenFireOpensTheTopAdAndBackReturnsToTheMenu() throws Exception
    {
        Emulator.key(-1);
        Emulator.key(-5);
        // Emulator.opened holds the URLs that iOpenUrl printed.
        assertEquals(MainGameCanvas.topAddURL, Emulator.opened.lastElement());
        Emulator.key(-7);
        Emulator.waitFor(MainCanvas.class);
    }
}
