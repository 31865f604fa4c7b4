/*
 * Tests CustomCanvasList inside a small full-screen Canvas that passes it paint, keys and touches
 * and repaints after each. Class setup starts the MIDlet with IOF set to No, builds a three-item
 * list and makes it current, so Emulator.key and touch reach it. The first two tests share that
 * list and its selection. The last two build lists of their own and call keyPressed and
 * pointerPressed directly.
 */
package obsatra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The list as a Canvas uses it: the canvas hands it paint, keys and touches. */
public class CustomCanvasListTest
{
    static class ListCanvas extends Canvas
    {
        CustomCanvasList list;

        ListCanvas()
        {
            setFullScreenMode(true);
            // Made after full-screen mode is set, so getWidth and getHeight give the whole screen.
            list = new CustomCanvasList(getWidth(), getHeight());
        }

        protected void paint(Graphics g)
        {
            list.paint(g);
        }

        protected void keyPressed(int keyCode)
        {
            list.keyPressed(keyCode);
            repaint();
        }

        protected void pointerPressed(int x, int y)
        {
            list.pointerPressed(x, y);
            repaint();
        }
    }

    private static final String[] ITEMS = {"First", "Second", "Third"};
    private static ListCanvas canvas;

    @BeforeClass
    public static void showTheList() throws Exception
    {
        Emulator.startToMenu(new String[] {"IOF: No"});
        canvas = new ListCanvas();
        canvas.list.CreateList("Title", ITEMS, canvas.getWidth(), canvas.getHeight(), "Select", "Back");
        ApplicationMidlet.display.setCurrent(canvas);
        Emulator.waitFor(ListCanvas.class);
    }

    @Test
    public void theAdsDeliveredSetTheTopAdThenTheBottomAdWhichFireOpens() throws Exception
    {
        // Ads arrive on another thread, so this polls up to 100 times at 50 ms; the bottom URL
        // stays empty until refreshAds asks again.
        for (int i = 0; i < 100 && CustomCanvasList.topAddURL.length() == 0; i++)
        {
            Thread.sleep(50);
        }
        assertTrue(CustomCanvasList.topAddURL.startsWith("http://ads.example/"));
        assertEquals("", CustomCanvasList.bottomAddURL);
        CustomCanvasList.refreshAds(canvas.list);
        for (int i = 0; i < 100 && CustomCanvasList.bottomAddURL.length() == 0; i++)
        {
            Thread.sleep(50);
        }
        assertTrue(CustomCanvasList.bottomAddURL.startsWith("http://ads.example/"));

        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-2);
        // Three presses leave the selection on index 2, where fire opens the bottom ad's URL.
        assertEquals(2, canvas.list.selectedItem);
        Emulator.key(-5);
        assertEquals(CustomCanvasList.bottomAddURL, Emulator.opened.lastElement());
    }

    @Test
    public void keysAndTouchesMoveTheSelection() throws Exception
    {
        // Three presses first, so the selection starts at 0 whatever the other test left.
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-1);
        assertEquals(0, canvas.list.selectedItem);
        Emulator.key(-2);
        assertEquals(1, canvas.list.selectedItem);
        Emulator.key(-1);
        assertEquals(0, canvas.list.selectedItem);
        int itemHeight = canvas.list.imageHeight;
        // The test places the items around mid-height: with 3 items, 3 / 2 is 1, so top = height /
        // 2 - 2 * itemHeight. For example, a 320 high screen with 30-pixel items gives 100, and
        // the touch at 175 falls in the third item.
        int itemsTop = canvas.getHeight() / 2 - (itemHeight * (ITEMS.length / 2) + itemHeight);
        Emulator.touch(canvas.getWidth() / 2, itemsTop + 2 * itemHeight + itemHeight / 2);
        assertEquals(2, canvas.list.selectedItem);
        // x of 5 lies beside the items; touching twice shows that a repeat changes nothing either.
        Emulator.touch(5, itemsTop + itemHeight / 2);
        Emulator.touch(5, itemsTop + itemHeight / 2);
        assertEquals("touches beside the items keep the selection", 2, canvas.list.selectedItem);
    }

    @Test
    public void aLongListScrolledDownScrollsBackUpToItsFirstItem()
    {
        CustomCanvasList list = new ListCanvas().list;
        String[] items = new String[12];
        java.util.Arrays.fill(items, "Item");
        list.CreateList("Title", items, 240, 320, "Select", "Back");
        // 11 presses down reach the last of 12 items and 11 up return to the first, so the list
        // must scroll back.
        for (int i = 1; i < items.length; i++)
        {
            list.keyPressed(-2);
        }
        for (int i = 1; i < items.length; i++)
        {
            list.keyPressed(-1);
        }
        // 320 / 8 is 40, and half an item more than one item height below it is the middle of the
        // second row.
        list.pointerPressed(120, 320 / 8 + list.imageHeight * 3 / 2);
        assertEquals("the second row shows the second item", 1, list.selectedItem);
    }

    @Test
    public void thePopupsKeysCycleItsSelection() throws Exception
    {
        CustomCanvasList popup = new ListCanvas().list;
        popup.createPopUp("Pick", ITEMS, 0, 200);
        // From item 0, up wraps to the last item, 2, and down from there wraps back to 0.
        popup.keyPressed(-1);
        assertEquals(2, popup.selectedItem);
        popup.keyPressed(-2);
        assertEquals(0, popup.selectedItem);
        popup.keyPressed(-2);
        assertEquals(1, popup.selectedItem);
    }
}
