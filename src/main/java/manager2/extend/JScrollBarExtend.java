package manager2.extend;

import java.awt.Dimension;

import javax.swing.JScrollBar;

/**
 * A small vertical scroll bar used as a spinner: only its arrows matter, so it has no knob room.
 */
public class JScrollBarExtend extends JScrollBar
{
    public JScrollBarExtend()
    {
        // Starts at 0 within -1000..1000 with extent 0, so the arrows can step either way.
        super(JScrollBar.VERTICAL, 0, 0, -1000, 1000);
    }

    public Dimension getPreferredSize()
    {
        // A fixed 12 by 24 pixels, whatever the layout offers.
        return new Dimension(12, 24);
    }
}
