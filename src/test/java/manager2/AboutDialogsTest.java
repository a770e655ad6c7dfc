/*
 * Opens each about dialog through the Help menu of a newly created main frame and checks that its
 * title, labels and buttons carry the resource texts and that closing it disposes it. All Swing
 * work runs on the event thread through invokeAndWait, so an assertion error inside a Runnable
 * comes back as the exception invokeAndWait throws and fails the test.
 */
package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AboutDialogsTest {

    /** Clicks the Help menu item with this resource key and returns the window it opened. */
    private static Window openFromMenu(final String key, final Class type) throws Exception {
        // A one-element array lets the Runnable hand the found window back.
        final Window[] found = new Window[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = Manager2.createFrame();
                // Menu 1 is taken as Help; an item is clicked when its caption equals the resource
                // text of key.
                for (int i = 0; i < frame.getJMenuBar().getMenu(1).getItemCount(); i++) {
                    JMenuItem item = frame.getJMenuBar().getMenu(1).getItem(i);
                    if (item.getText().equals(mautil.magetResourceMsg(key))) {
                        item.doClick();
                    }
                }
                // Of several showing windows of the type, the last in getWindows order is kept.
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        found[0] = w;
                    }
                }
            }
        });
        // Fails when no item opened a window of the expected type.
        assertNotNull(found[0]);
        return found[0];
    }

    @Test
    public void aboutShowsResourceTextsAndOkDisposes() throws Exception {
        final Dialog_About about = (Dialog_About) openFromMenu("MenuAbout", Dialog_About.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertEquals(mautil.magetResourceMsg("DialogAboutTitle"), about.getTitle());
                assertEquals(mautil.magetResourceMsg("DialogOK"), about.jButtonOK.getText());
                assertEquals(mautil.magetResourceMsg("DialogAboutLabel1"), about.jLabel1.getText());
                assertEquals(mautil.magetResourceMsg("DialogAboutLabel10"), about.jLabel10.getText());
                assertEquals(mautil.magetResourceMsg("DialogAboutLabel11"), about.jTextArea1.getText());
                assertNotNull(about.jLabelImage.getIcon());
                assertEquals(575, about.jPanel1.getPreferredSize().width);
                // OK must dispose the dialog, not just hide it, so that it stops being
                // displayable.
                about.jButtonOK.doClick();
                assertFalse(about.isDisplayable());
            }
        });
    }

    @Test
    public void aboutHKKeepsItsFirstLabelAndTheCloseBoxDisposes() throws Exception {
        final Dialog_AboutHK about = (Dialog_AboutHK) openFromMenu("MenuAboutHK", Dialog_AboutHK.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertEquals(mautil.magetResourceMsg("DialogAboutTitle"), about.getTitle());
                // The HK dialog must not reuse the standard about dialog's first label text.
                assertFalse(about.jLabel1.getText().equals(mautil.magetResourceMsg("DialogAboutLabel1")));
                assertEquals(mautil.magetResourceMsg("DialogAboutHKLabel3"), about.jLabel3.getText());
                assertEquals(mautil.magetResourceMsg("DialogAboutLabel9"), about.jLabel9.getText());
                assertTrue(about.isShowing());
                // Sends the event the close box sends; the dialog has to dispose itself in
                // response.
                about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING));
                assertFalse(about.isDisplayable());
            }
        });
    }
}
