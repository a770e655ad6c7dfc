// Stand-in for a Swing table library, which is not served: the scroll pane that holds a GuiTable.
package gui.common;

import java.awt.Component;

import javax.swing.JScrollPane;

/** A JScrollPane whose view is set with setView. */
public class GuiScrollPane extends JScrollPane {
    public GuiScrollPane() {
    }

    public void setView(Component view) {
        setViewportView(view);
    }
}
