/*
 * Stateless layout helpers for the canvases: integer percentages, nearest-pixel image resizing
 * through int ARGB arrays, and word wrapping that measures each candidate row with the given font.
 */
package obsatra;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** Helpers shared by the canvases: percentages, image scaling and word wrap. */
public class CommanFunctions
{

    public static int getPercentage(int value, int percent)
    {
        // Integer division truncates, so getPercentage(250, 30) is 75 and getPercentage(7, 15) is
        // 1, not 1.05.
        return value * percent / 100;
    }

    /** Resamples the image to width x height (nearest pixel). */
    public static Image scale(Image source, int width, int height)
    {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            int sourceRow = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++)
            {
                // Each target pixel takes the source column x * sourceWidth / width; shrinking 100
                // columns to 40, x = 39 reads column 97.
                pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
            }
        }
        // true keeps the alpha that getRGB read, so transparent areas stay transparent.
        return Image.createRGBImage(pixels, width, height, true);
    }

    /** Wraps the text on words into rows no wider than width in the font; a longer word stands alone. */
    public static String[] getTextRows(String text, Font font, int width)
    {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start < text.length())
        {
            int end = text.indexOf(' ', start);
            if (end < 0)
            {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            // Runs of spaces and a leading or trailing space give empty words, which are skipped.
            if (word.length() == 0)
            {
                continue;
            }
            String joined = row.length() == 0 ? word : row + " " + word;
            if (row.length() > 0 && font.stringWidth(joined) > width)
            {
                rows.addElement(row);
                row = word;
            }
            else
            {
                row = joined;
            }
        }
        if (row.length() > 0)
        {
            rows.addElement(row);
        }
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        // Empty or all-space text gives an empty array.
        return result;
    }
}
