/*
 * Drives the pager settings dialog on the Swing event thread and checks what it reads from and
 * writes to the mautil data store, to ups.cfg and, in the remote case, to a RemoteAgent over SNMP.
 * Each test opens the dialog with open() and edits its fields inside onEdt. It then presses
 * buttons with click(), which also closes any JOptionPane warning and returns its text.
 * localSettings seeds buffer 0 before every test, so the local tests compare against those seeds.
 * The remote test switches ViewBuffer to 1, so the dialog works through SNMPMgr instead.
 */
package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import agent.RemoteAgent;

import sclass.SHistoryClass;
import sclass.SSNMPProt1Class;

public class PagerSettingsTest {
    /**
     * Written on the event thread by open() and read by the test bodies afterwards; invokeAndWait
     * has completed by then, so the new dialog is visible to them.
     */
    private Dialog_PagerSettings dialog;

    /**
     * Blocks until r has run on the event thread, so component state set inside is visible
     * afterwards; anything r throws, including a failed assertion, comes back wrapped in an
     * InvocationTargetException and fails the test.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Reads from whichever buffer Manager2.ViewBuffer names at the moment of the call, so it
     * follows the switch to buffer 1 in the remote test.
     */
    private static int getInt(int item, int index) {
        return mautil.magetDataInt(Manager2.osName, item, index, Manager2.ViewBuffer);
    }

    private static String getString(int item) {
        return mautil.magetDataString(Manager2.osName, item, -1, Manager2.ViewBuffer);
    }

    /**
     * Value and text are written together: callers pass -1 as the value for text items and "" as
     * the text for numeric ones, with index -1 except for the indexed item 320.
     */
    private static void set(int item, int value, String text, int index) {
        mautil.masetData(Manager2.osName, item, value, text, index, Manager2.ViewBuffer);
    }

    /**
     * Each call builds a new dialog with a throwaway parent frame and replaces the field; the
     * assertions that follow it show the fields are already filled from the store when
     * construction ends.
     */
    private Dialog_PagerSettings open() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                dialog = new Dialog_PagerSettings(new javax.swing.JFrame());
            }
        });
        return dialog;
    }

    /** Clicks a button of the dialog; a warning it shows is closed and its message returned. */
    private static String click(final javax.swing.JButton button) throws Exception {
        // A one-element array lets the watcher thread hand back its result; it stays null when no
        // warning appears.
        final String[] message = {null};
        // The watcher needs its own thread because doClick on the event thread does not return
        // while a modal warning is open. It polls every 50 ms for at most 100 rounds, about 5
        // seconds, and stops once it has a message.
        Thread closer = new Thread() {
            public void run() {
                for (int i = 0; i < 100 && message[0] == null; i++) {
                    for (Window w : Window.getWindows()) {
                        // Only a showing JDialog whose first content component is a JOptionPane
                        // counts, so the pager dialog itself is never closed here.
                        if (w instanceof JDialog && w.isShowing()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                            message[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                            // Disposing the warning ends its modal loop, which lets the blocked
                            // doClick return.
                            w.dispose();
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return; // the click is over: a later click's warning is not this one's
                    }
                }
            }
        };
        // Started before the click so it is already polling when the warning opens.
        closer.start();
        onEdt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Once doClick has returned, any warning has already been handled; the interrupt ends the
        // polling early, and join makes the write to message[0] visible here.
        closer.interrupt();
        closer.join();
        return message[0];
    }

    @Before
    public void localSettings() {
        // The file is deleted so that the first test's check for "789#" in ups.cfg can only pass
        // if OK writes the file again.
        new File("ups.cfg").delete();
        Manager2.ViewBuffer = 0;
        set(281, 1, "", -1);
        set(287, -1, "9", -1);
        set(282, 2, "", -1);
        set(283, 1, "", -1);
        set(284, 0, "", -1);
        set(289, -1, "123", -1);
        set(290, -1, "456", -1);
        set(291, 2, "", -1);
        set(296, -1, "COM2", -1);
        set(320, 1, "", 5);
        set(320, 1, "", SHistoryClass.indexSMR[0]);
        set(320, 1, "", SHistoryClass.indexATS[12]);
    }

    /**
     * Checks the seeded values on screen, edits several settings, saves with OK and checks the
     * store and ups.cfg; a second opening must show the saved values, and Cancel must leave them
     * unchanged.
     */
    @Test
    public void localSettingsShowAndOkSavesWhatWasChanged() throws Exception {
        open();
        assertEquals(3, dialog.jComboBoxPort.getItemCount());
        assertEquals("COM2", dialog.jComboBoxPort.getSelectedItem());
        assertEquals("456", dialog.jTextFieldPagerNumber.getText());
        assertEquals("2", dialog.jTextFieldWaitTime1.getText());
        assertEquals(1, dialog.jComboBoxDialAfter.getSelectedIndex());
        // Column 0 of data1, dataSMR and dataATS holds a Boolean flag; these four match the item
        // 320 entries seeded at index 5, at indexSMR[0] and at indexATS[12], while data1 row 1
        // stays false.
        assertTrue(((Boolean) dialog.data1[0][0]).booleanValue());
        assertFalse(((Boolean) dialog.data1[1][0]).booleanValue());
        assertTrue(((Boolean) dialog.dataSMR[0][0]).booleanValue());
        assertTrue(((Boolean) dialog.dataATS[12][0]).booleanValue());
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldPagerNumber.setText("789#");
                dialog.jComboBoxPort.setSelectedItem("USB");
                // Selecting a row and then calling its select method toggles that row's flag:
                // tableCode row 0 clears the flag at index 5, and tableViewSMR row 1 sets
                // indexSMR[1], as the store reads after OK confirm.
                dialog.tableViewSMR.setRowSelectionInterval(1, 1);
                dialog.selectTableSMR();
                dialog.tableCode.setRowSelectionInterval(0, 0);
                dialog.selectTable();
                // One step up moves the second wait from its seeded 1 to 2, which OK saves as item
                // 283.
                dialog.jScrollBarSecond2.setValue(dialog.jScrollBarSecond2.getValue() + 1);
            }
        });
        click(dialog.jButtonOK);
        // OK sets the static updatePager to 1 and disposes the dialog; Cancel further down sets it
        // to 0.
        assertEquals(1, Dialog_EventSetting1.updatePager);
        assertFalse(dialog.isDisplayable());
        assertEquals("789#", getString(290));
        assertEquals("USB", getString(296));
        assertEquals(2, getInt(283, -1));
        assertEquals(0, getInt(320, 5));
        assertEquals(1, getInt(320, SHistoryClass.indexSMR[1]));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File("ups.cfg").toPath()), "UTF-8").contains("789#"));

        open();
        assertEquals("789#", dialog.jTextFieldPagerNumber.getText());
        assertTrue(((Boolean) dialog.dataSMR[1][0]).booleanValue());
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldPagerNumber.setText("1");
            }
        });
        // Cancel drops the edit to "1", so item 290 keeps "789#".
        click(dialog.jButtonCancel);
        assertEquals(0, Dialog_EventSetting1.updatePager);
        assertEquals("789#", getString(290));
    }

    /**
     * A scroll bar step is applied to the number in the text field and clamped to 0..120: a step
     * up from 120 stays at 120, a step down gives 119, and a step down from 0 stays at 0.
     */
    @Test
    public void scrollBarsStepTheWaitWithin0To120() throws Exception {
        open();
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldWaitTime3.setText("120");
                dialog.jScrollBarSecond3.setValue(dialog.jScrollBarSecond3.getValue() + 1);
                assertEquals("120", dialog.jTextFieldWaitTime3.getText());
                dialog.jScrollBarSecond3.setValue(dialog.jScrollBarSecond3.getValue() - 1);
                assertEquals("119", dialog.jTextFieldWaitTime3.getText());
                dialog.jTextFieldWaitTime3.setText("0");
                dialog.jScrollBarSecond3.setValue(dialog.jScrollBarSecond3.getValue() - 1);
                assertEquals("0", dialog.jTextFieldWaitTime3.getText());
            }
        });
    }

    /**
     * A '-' in the access number makes OK show the first warning and leaves item 289 at its seed
     * "123". With a valid number but a wait of 121, Test shows the second warning, writes no dial
     * string to item 298 and leaves the dialog open.
     */
    @Test
    public void badNumbersAndWaitsWarnAndWriteNothing() throws Exception {
        open();
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldAccessNumber.setText("12-3");
            }
        });
        assertEquals(mautil.magetResourceMsg("Dialog_Pager_Warn1"), click(dialog.jButtonOK));
        assertEquals("123", getString(289));
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldAccessNumber.setText("*0#");
                dialog.jTextFieldWaitTime2.setText("121");
            }
        });
        assertEquals(mautil.magetResourceMsg("Dialog_Pager_Warn2"), click(dialog.jButtonTest));
        assertEquals("", getString(298));
        assertTrue(dialog.isDisplayable());
    }

    /**
     * NumberValidate accepts the empty string and strings made only of digits, '*' and '#'.
     * CheckValue returns 0 when all is well, 1 for a bad callback number and 2 for a wait that is
     * negative or not a number, while 120 is still accepted.
     */
    @Test
    public void checkRules() throws Exception {
        open();
        onEdt(new Runnable() {
            public void run() {
                assertTrue(dialog.NumberValidate(""));
                assertTrue(dialog.NumberValidate("0123456789*#"));
                assertFalse(dialog.NumberValidate("12 3"));
                assertEquals(0, dialog.CheckValue());
                dialog.jTextFieldCallback.setText("x");
                assertEquals(1, dialog.CheckValue());
                dialog.jTextFieldCallback.setText("");
                dialog.jTextFieldWaitTime4.setText("-1");
                assertEquals(2, dialog.CheckValue());
                dialog.jTextFieldWaitTime4.setText("abc");
                assertEquals(2, dialog.CheckValue());
                dialog.jTextFieldWaitTime4.setText("120");
                assertEquals(0, dialog.CheckValue());
            }
        });
    }

    @Test
    public void localTestWritesDialStringPortAndCommand() throws Exception {
        open();
        click(dialog.jButtonTest);
        // prefix 9, two waits of one second each, access 123, a wait, pager 456, no wait, 000, '*'
        assertEquals("9,,,,123,,456000*", getString(298));
        assertEquals("COM2", getString(297));
        // Test also writes the port to item 297 and the value 6 to item 116.
        assertEquals(6, getInt(116, -1));
        onEdt(new Runnable() {
            public void run() {
                // After both checkboxes are toggled, the prefix 9 with its two waits and the
                // trailing '*' are gone from the dial string.
                dialog.jCheckBoxDialToExterior.doClick();
                dialog.jCheckBoxDialAfterMsg.doClick();
            }
        });
        click(dialog.jButtonTest);
        assertEquals("123,,456000", getString(298));
    }

    /**
     * Polls up to 60 times at 50 ms, about 3 seconds, until the agent holds expected under
     * OID_ARRAY[oid]. It then returns whatever the agent holds, so a timeout shows the actual
     * value in the failure.
     */
    private static String agentValue(RemoteAgent agent, int oid, String expected) throws Exception {
        String key = SSNMPProt1Class.OID_ARRAY[oid];
        for (int i = 0; i < 60 && !expected.equals(agent.get(key)); i++) {
            Thread.sleep(50);
        }
        return agent.get(key);
    }

    @Test
    public void remoteSettingsComeFromAndGoToTheAgent() throws Exception {
        RemoteAgent agent = RemoteAgent.start(0);
        // Port 0 makes the system pick a free UDP port; the socket is closed again so SNMPMgr can
        // use that port for itself.
        java.net.DatagramSocket socket = new java.net.DatagramSocket(0);
        SNMPMgr.SNMPUsePort = socket.getLocalPort();
        socket.close();
        SNMPMgr.SNMPPort = agent.getPort();
        SNMPMgr snmp = new SNMPMgr();
        Manager2.ViewBuffer = 1;
        Manager2.ViewBufferIP = "127.0.0.1";
        Manager2.selPortIndex = 0;
        Manager2.selUPSIndex = 0;
        // what the agent holds, put there by the manager's own group write; its ports are its own
        set(296, -1, "COM2", -1);
        set(281, 0, "", -1);
        set(289, -1, "5", -1);
        set(290, -1, "777", -1);
        set(320, 1, "", 5);
        // Group write 20 sends the seeded values to the agent, and the wait on OID 77 makes sure
        // they arrived before the local copies are blanked. The dialog can then show "777" only by
        // reading it back from the agent.
        masnmputil.masetRemoteGroupData(20, -1);
        assertEquals("777", agentValue(agent, 77, "777"));
        set(290, -1, "", -1);
        set(320, 0, "", 5);
        set(2207, 0, "", -1);

        open();
        assertEquals("777", dialog.jTextFieldPagerNumber.getText());
        // the shipped ups.cfg lists COM1, COM2 and USB
        assertEquals(3, dialog.jComboBoxPort.getItemCount());
        assertEquals("USB", dialog.jComboBoxPort.getItemAt(2));
        assertTrue(((Boolean) dialog.data1[0][0]).booleanValue());
        onEdt(new Runnable() {
            public void run() {
                dialog.jTextFieldPagerNumber.setText("888");
            }
        });
        click(dialog.jButtonOK);
        // OK sends the new number to OID 77 and a 1 to OID 213.
        assertEquals("888", agentValue(agent, 77, "888"));
        assertEquals("1", agentValue(agent, 213, "1"));

        open();
        click(dialog.jButtonTest);
        // In remote mode Test sends the port and the dial string, each ended by ';', to OID 28
        // instead of writing local items.
        assertEquals("COM2;5888000;", agentValue(agent, 28, "COM2;5888000;"));
        // Stopping both frees their ports for later tests.
        snmp.apiStop();
        agent.stop();
    }
}
