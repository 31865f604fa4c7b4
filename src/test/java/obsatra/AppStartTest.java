/*
 * Starts the MIDlet once with the jar's manifest unchanged and checks that startApp copied the
 * manifest's values into ConfigValue and that the menu lists its items. It also tests two
 * CommanFunctions helpers: wrapping text on words within a width, and resizing an image.
 */
package obsatra;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest
{
    @BeforeClass
    public static void startMidlet() throws Exception
    {
        Emulator.startToMenu(new String[0]);
    }

    @Test
    public void reachesTheMenuWithTheManifestsValues() throws Exception
    {
        assertEquals("Pacman", ConfigValue.AppName);
        assertEquals("Obsatra", ConfigValue.AppVendor);
        assertEquals("Version 1.0.0", ConfigValue.AppVersion);
        assertEquals(1001, ConfigValue.SmIdint);
        // Emulator.text runs the current screen's paint on a recorder that keeps each drawn string
        // as a line; startsWith lets more lines follow.
        String menu = Emulator.text(Emulator.current());
        assertTrue(menu, menu.startsWith("Start\nDisclaimer\nHelp\nAbout\nExit\n"));
    }

    @Test
    public void textRowsWrapOnWordsWithinTheWidth()
    {
        Font font = Font.getDefaultFont();
        String text = "one two three four five six seven eight nine ten";
        int width = font.stringWidth("one two three");
        String[] rows = CommanFunctions.getTextRows(text, font, width);
        assertEquals("one two three", rows[0]);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < rows.length; i++)
        {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= width);
            joined.append(i == 0 ? "" : " ").append(rows[i]);
        }
        // Rejoining the rows with single spaces must give back the text, so no word is lost or
        // split.
        assertEquals(text, joined.toString());
        // 5 pixels is narrower than the word, which still takes a row of its own.
        assertEquals("a word wider than the width stands alone", "unbreakable",
                CommanFunctions.getTextRows("unbreakable", font, 5)[0]);
    }

    @Test
    public void scaleResamplesToTheSizeAsked()
    {
        int[] pixels = {0xffff0000, 0xff0000ff};
        // From 2 by 1 to 6 by 3 each source pixel covers three columns, so column 2 keeps the
        // first pixel and column 3 the second; row 2 is read.
        Image scaled = CommanFunctions.scale(Image.createRGBImage(pixels, 2, 1, true), 6, 3);
        assertEquals(6, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        int[] row = new int[6];
        scaled.getRGB(row, 0, 6, 0, 2, 6, 1);
        assertEquals(0xffff0000, row[2]);
        assertEquals(0xff0000ff, row[3]);
    }
}
