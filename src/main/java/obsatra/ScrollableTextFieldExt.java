/*
 * Keeps a text as rows wrapped by CommanFunctions.getTextRows and draws only the window of rows
 * from firstRow that fits its height. Any change of text or size rewraps and goes back to the top.
 */
package obsatra;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A text wrapped to its width that shows the rows fitting its height, scrolled a row at a time. */
public class ScrollableTextFieldExt
{
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private String text = "";
    private String[] rows = new String[0];
    private int width;
    private int height;
    private int x;
    private int y;
    private int firstRow = 0;

    public void setText(String text)
    {
        this.text = text;
        wrap();
    }

    public void setWidthHeight(int width, int height)
    {
        this.width = width;
        this.height = height;
        wrap();
    }

    public void setXYCordinate(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    private void wrap()
    {
        // Until setWidthHeight is called the width is 0, so every word ends up on its own row.
        rows = CommanFunctions.getTextRows(text, font, width);
        firstRow = 0;
    }

    private int visibleRows()
    {
        // At least one row shows even when the height is less than one line of the font.
        return Math.max(height / font.getHeight(), 1);
    }

    /** draws the visible rows in the current colour */
    public void paint(Graphics g)
    {
        g.setFont(font);
        int last = Math.min(firstRow + visibleRows(), rows.length);
        for (int row = firstRow; row < last; row++)
        {
            g.drawString(rows[row], x, y + (row - firstRow) * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    public void scrollUp()
    {
        if (firstRow > 0)
        {
            firstRow--;
        }
    }

    public void scrollDown()
    {
        // Stops once the last row is in view: with 10 rows and 4 visible, firstRow goes no further
        // than 6.
        if (firstRow + visibleRows() < rows.length)
        {
            firstRow++;
        }
    }
}
