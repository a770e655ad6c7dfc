/*
 * Pager (modem dial-out) settings dialog that loads its values through mautil.magetDataInt and
 * magetDataString, shows them in text fields, scroll-bar steppers, combo boxes and three tabbed
 * event tables, and writes them back through mautil.masetData when OK is pressed. Every read and
 * write uses the numeric setting id together with viewBuffer, and a nonzero viewBuffer switches
 * loading, saving and testing onto the masnmputil remote calls. The data1, dataSMR and dataATS
 * arrays are the shared state: each backs a table model, the row mouse handlers flip their Boolean
 * flags, and OK copies those flags into setting 320. The scrollbarValueSecondN fields remember
 * each stepper's last position, so a bar movement becomes a plus-one or minus-one change of the
 * matching wait field. jbInit must run before init fills the arrays, because it creates the tables
 * that display them.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import manager2.extend.JScrollBarExtend;

import sclass.SHistoryClass;
import sclass.SVersionClass;

/**
 * Both constructors funnel into init. Dialog_EventSetting1.updatePager is set to 1 after a
 * successful OK and to 0 by the Cancel button; closing the window or the ActionListener path
 * leaves it untouched.
 */
public class Dialog_PagerSettings
    extends JDialog implements ActionListener{
  /**
   * Absolute layout for jPanel1. jbInit sizes it to 480 by 500, and every component is placed with
   * XYConstraints given as x, y, width, height.
   */
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelDialOutGroup = new JLabel();
  JLabel jLabelDialOutSpace = new JLabel();
  JLabel jLabelToExterior = new JLabel();
  JLabel jLabelWait1 = new JLabel();
  JLabel jLabelSecond1 = new JLabel();
  JLabel jLabelSendContent = new JLabel();
  JCheckBox jCheckBoxDialToExterior = new JCheckBox();
  JCheckBox jCheckBoxDialBeforeMsg = new JCheckBox();
  JTextField jTextFieldDialFirst = new JTextField();
  JTextField jTextFieldWaitTime1 = new JTextField();
  JTextField jTextFieldCallback = new JTextField();
  /**
   * Scroll bar used only as a stepper for jTextFieldWaitTime1: its handler looks only at whether
   * the value rose or fell, never at the value itself.
   */
  JScrollBar jScrollBarSecond1 = new JScrollBarExtend();
  /**
   * Last position seen on jScrollBarSecond1. init seeds it with the loaded wait time, and each
   * adjustment compares against it and then stores the new position.
   */
  int scrollbarValueSecond1 = 1;

  JLabel jLabelPortGroup = new JLabel();
  JLabel jLabelPortSpace = new JLabel();
  JLabel jLabelPort = new JLabel();
  JComboBox jComboBoxPort = new JComboBox();

  JLabel jLabelPagerGroup = new JLabel();
  JLabel jLabelPagerSpace = new JLabel();
  JLabel jLabelAccessNumber = new JLabel();
  JLabel jLabelPagerNumber = new JLabel();
  JLabel jLabelWait2 = new JLabel();
  JLabel jLabelWait3 = new JLabel();
  JLabel jLabelWait4 = new JLabel();
  JLabel jLabelSecond2 = new JLabel();
  JLabel jLabelSecond3 = new JLabel();
  JLabel jLabelSecond4 = new JLabel();
  JLabel jLabelDialingBefore = new JLabel();
  JTextField jTextFieldAccessNumber = new JTextField();
  JTextField jTextFieldPagerNumber = new JTextField();
  JTextField jTextFieldWaitTime2 = new JTextField();
  JTextField jTextFieldWaitTime3 = new JTextField();
  JTextField jTextFieldWaitTime4 = new JTextField();
  JComboBox jComboBoxDialBefore = new JComboBox();
  JScrollBar jScrollBarSecond2 = new JScrollBarExtend();
  JScrollBar jScrollBarSecond3 = new JScrollBarExtend();
  JScrollBar jScrollBarSecond4 = new JScrollBarExtend();

  JButton jButtonTest = new JButton();
  /**
   * Tracking positions for bars 2 to 4. They stay 0 only until init loads settings 283 to 285 into
   * them.
   */
  int scrollbarValueSecond2 = 0;
  int scrollbarValueSecond3 = 0;
  int scrollbarValueSecond4 = 0;
  JCheckBox jCheckBoxDialAfterMsg = new JCheckBox();
  JComboBox jComboBoxDialAfter = new JComboBox();
  JLabel jLabelDialingAfter = new JLabel();
  /**
   * Holds three tabs in this order: the general code table, the SMR table and the ATS table, each
   * wrapped in its own scroll pane.
   */
  JTabbedPane messageListTabbedPane = new JTabbedPane();
  JLabel jLabelEventList = new JLabel();
  JLabel jLabelEventListSMR = new JLabel();

  /**
   * createTable replaces this JTable with one built on the data1 model, so anything attached to
   * tableCode has to happen after that call in jbInit.
   */
  JTable tableCode = new JTable();
  /**
   * Set by createTable to the scroll pane wrapping tableCode, which jbInit then adds as the first
   * tab.
   */
  JScrollPane scrollCode;
  /**
   * Column headers for tableCode. createTable also uses these strings to look columns up with
   * getColumn, so the three resource texts must be distinct or widths land on the wrong column.
   */
  String[] names1 = {
      mautil.magetResourceMsg("Dialog_Pager_Send"),
      mautil.magetResourceMsg("Dialog_Pager_Code"),
      mautil.magetResourceMsg("Dialog_Pager_EventName")};
  /**
   * Backing rows for tableCode: a Boolean send flag, a code and a name. Column 0 being Boolean
   * makes getColumnClass report Boolean so the flag renders as a check box. Rows map to setting
   * 320 indices out of order: row 0 to 5, row 1 to 0, row 2 to 2, row 3 to 3.
   */
  Object[][] data1 = {
      {new Boolean(false), new StringBuffer("101"),
      new StringBuffer(mautil.magetResourceMsg("Dialog_Pager_Event1"))},
      {new Boolean(false), new StringBuffer("102"),
      new StringBuffer(mautil.magetResourceMsg("Dialog_Pager_Event2"))},
      {new Boolean(false), new StringBuffer("103"),
      new StringBuffer(mautil.magetResourceMsg("Dialog_Pager_Event3"))},
      {new Boolean(false), new StringBuffer("104"),
      new StringBuffer(mautil.magetResourceMsg("Dialog_Pager_Event4"))}
  };

  /**
   * Replaced in createTableSMR by a JTable on the dataSMR model. After jbInit, tableAggregateSMR
   * and scrollpaneSMR both refer to the same scroll pane.
   */
  JTable tableViewSMR = new JTable();
  JScrollPane tableAggregateSMR;
  JScrollPane scrollpaneSMR;
  String[] namesSMR = {
      mautil.magetResourceMsg("Dialog_Pager_Send"),
      mautil.magetResourceMsg("Dialog_Pager_Code"),
      mautil.magetResourceMsg("Dialog_Pager_EventName")};
  /**
   * Backing rows for the SMR tab, 62 in all: 7 system, 27 inverter, 18 STS and 10 rectifier
   * entries. Row i's flag is stored at index SHistoryClass.indexSMR[i] of setting 320 rather than
   * at the code shown, so reordering rows changes which stored flag each one edits. init skips
   * loading unless the length is exactly 62.
   */
  Object[][] dataSMR = {
      {new Boolean(false), new StringBuffer(String.valueOf(65)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_BATTERY_LOW"))},
      {new Boolean(false), new StringBuffer(String.valueOf(68)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH"))},
      {new Boolean(false), new StringBuffer(String.valueOf(66)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(67)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(69)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF"))},
      {new Boolean(false), new StringBuffer(String.valueOf(112)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST"))},
      {new Boolean(false), new StringBuffer(String.valueOf(116)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE"))},

      {new Boolean(false), new StringBuffer(String.valueOf(1)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_FAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(2)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_OVERLOADING"))},
      {new Boolean(false), new StringBuffer(String.valueOf(113)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_LOST"))},
      {new Boolean(false), new StringBuffer(String.valueOf(3)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_FANFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(20)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_EPROMFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(4)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP"))},
      {new Boolean(false), new StringBuffer(String.valueOf(5)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_INPUTABNORMAL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(6)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_LOWVOLTOFF"))},
      {new Boolean(false), new StringBuffer(String.valueOf(8)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_BUSOVER"))},
      {new Boolean(false), new StringBuffer(String.valueOf(9)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_BUSUNDER"))},
      {new Boolean(false), new StringBuffer(String.valueOf(10)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(11)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_OUTPUTSHORT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(12)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_VOLTLOW"))},
      {new Boolean(false), new StringBuffer(String.valueOf(13)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_VOLTHIGH"))},
      {new Boolean(false), new StringBuffer(String.valueOf(14)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(15)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(16)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(17)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_EPO"))},
      {new Boolean(false), new StringBuffer(String.valueOf(18)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP"))},
      {new Boolean(false), new StringBuffer(String.valueOf(19)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_SOFTFAIL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(27)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_OUTPUT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(26)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS"))},
      {new Boolean(false), new StringBuffer(String.valueOf(25)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(24)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR"))},
      {new Boolean(false), new StringBuffer(String.valueOf(23)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN"))},
      {new Boolean(false), new StringBuffer(String.valueOf(22)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR"))},
      {new Boolean(false), new StringBuffer(String.valueOf(21)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT"))},

      {new Boolean(false), new StringBuffer(String.valueOf(33)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_BYPASSNOUSE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(52)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_OUTPUTABNORMAL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(114)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_LOST"))},
      {new Boolean(false), new StringBuffer(String.valueOf(35)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_RELAYOPEN"))},
      {new Boolean(false), new StringBuffer(String.valueOf(36)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_SR1SHORT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(37)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_SR2SHORT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(38)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_FAULTMODE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(39)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_FANFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(40)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_EPROMFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(42)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_INVERTERNOTUSE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(43)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_MAINSNOTUSE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(44)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_OUTPUTOVERLOAD"))},
      {new Boolean(false), new StringBuffer(String.valueOf(45)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(46)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_INVCAPABLIMIT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(47)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_INVERTERBYPASS"))},
      {new Boolean(false), new StringBuffer(String.valueOf(48)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_OVERTEMPERATURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(49)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_MBSABNORMAL"))},
      {new Boolean(false), new StringBuffer(String.valueOf(50)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_STS_CONTROLPOWERFAIL"))},


      {new Boolean(false), new StringBuffer(String.valueOf(97)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_OVERVOLT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(98)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(99)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN"))},
      {new Boolean(false), new StringBuffer(String.valueOf(100)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_PROTECTION"))},
      {new Boolean(false), new StringBuffer(String.valueOf(101)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_FANFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(102)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE"))},
      {new Boolean(false), new StringBuffer(String.valueOf(103)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT"))},
      {new Boolean(false), new StringBuffer(String.valueOf(104)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP"))},
      {new Boolean(false), new StringBuffer(String.valueOf(105)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_ACFAULT"))},

      {new Boolean(false), new StringBuffer(String.valueOf(115)),
      new StringBuffer(mautil.magetResourceMsg("EVENT_RECTIFIER_LOST"))}
  };

 /**
  * Replaced in createTableATS. After jbInit, tableAggregateATS and scrollpaneATS are the same
  * scroll pane.
  */
 JTable tableViewATS = new JTable();
 JScrollPane tableAggregateATS;
 JScrollPane scrollpaneATS;
 String[] namesATS = {
     mautil.magetResourceMsg("Dialog_Pager_Send"),
     mautil.magetResourceMsg("Dialog_Pager_Code"),
     mautil.magetResourceMsg("Dialog_Pager_EventName")};
 /**
  * Backing rows for the ATS tab, 13 rows with codes 177 to 189. Row i maps to index
  * SHistoryClass.indexATS[i] of setting 320, and init loads these flags only when the length is
  * exactly 13.
  */
 Object[][] dataATS = {
     {new Boolean(false), new StringBuffer(String.valueOf(177)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S1_VOLT_OUT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(178)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S1_FREQ_OUT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(179)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S1_UNSTABLE"))},
     {new Boolean(false), new StringBuffer(String.valueOf(180)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S2_VOLT_OUT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(181)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S2_FREQ_OUT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(182)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_S2_UNSTABLE"))},
     {new Boolean(false), new StringBuffer(String.valueOf(183)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_OVERLOAD_ALARM"))},
     {new Boolean(false), new StringBuffer(String.valueOf(184)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_OVER_CURRENT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(185)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_EPO_ACTIVE"))},
     {new Boolean(false), new StringBuffer(String.valueOf(186)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_OVERLOAD_FAULT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(187)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_STICK_FAULT"))},
     {new Boolean(false), new StringBuffer(String.valueOf(188)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_OVER_TEMP"))},
     {new Boolean(false), new StringBuffer(String.valueOf(189)),
     new StringBuffer(mautil.magetResourceMsg("EVENT_NO_OUT"))}
 };

  /**
   * Buffer selector passed to every get and set call. init copies it from Manager2.ViewBuffer and
   * turns 3 into 0. Zero means local writes and maWriteCFG; any other value adds the masnmputil
   * group fetch, group write, config save and remote pager test.
   */
  private int viewBuffer;

  /**
   * Both constructors differ only in the owner type handed to JDialog; all setup is in init.
   */
  public Dialog_PagerSettings(Frame parent) {
    super(parent);
    init();
  }

  public Dialog_PagerSettings(Dialog parent){
    super(parent);
    init();
  }

  /**
   * Runs in this order: enable window events, pick the buffer, build components in jbInit,
   * optionally fetch remote data, localize texts, then fill every control and table from stored
   * settings, and finally pack. An early return in either table-size guard skips everything after
   * it, including pack and setResizable.
   */
  private void init(){
    // Without this mask, processWindowEvent would not receive WINDOW_CLOSING, and closing the
    // window would not reach cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    viewBuffer = Manager2.ViewBuffer;
    // Buffer 3 is handled exactly like the local buffer 0 for all reads, writes and the save path.
    if(viewBuffer==3){
      viewBuffer = 0;
    }
    // jbInit must come first because it creates the table objects and scroll panes that the steps
    // below fill and select. A failure there is only printed, and init carries on with whatever
    // was built.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // The remote group 20 fetch happens before any of the settings reads below, and only for a
    // nonzero buffer.
    if(viewBuffer!=0){
      masnmputil.magetRemoteGroupData(20, 0, 0);
    }

    // These localized texts overwrite the English literals jbInit set, so they must stay after the
    // jbInit call.
    this.setTitle(mautil.magetResourceMsg("Dialog_Pager_Title"));
    jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
    jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));

    jButtonTest.setText(mautil.magetResourceMsg("ButtonTest"));

    jLabelPortGroup.setText(mautil.magetResourceMsg("Dialog_Pager_ModemGroup"));
    jLabelPort.setText(mautil.magetResourceMsg("Dialog_Pager_ModemPort"));

    jLabelDialOutGroup.setText(mautil.magetResourceMsg("Dialog_Pager_DialOut"));
    jLabelToExterior.setText(mautil.magetResourceMsg("Dialog_Pager_Exterior"));
    jLabelWait1.setText(mautil.magetResourceMsg("Dialog_Pager_Wait"));
    jLabelSecond1.setText(mautil.magetResourceMsg("DialogSec"));
    jLabelSendContent.setText(mautil.magetResourceMsg("Dialog_Pager_Content"));
    jCheckBoxDialToExterior.setText(mautil.magetResourceMsg("Dialog_Pager_Type2"));

    jLabelPagerGroup.setText(mautil.magetResourceMsg("Dialog_Pager_Title"));
    jLabelAccessNumber.setText(mautil.magetResourceMsg("Dialog_Pager_Access"));
    jLabelPagerNumber.setText(mautil.magetResourceMsg("Dialog_Pager_Number"));

    jCheckBoxDialBeforeMsg.setText(mautil.magetResourceMsg("Dialog_Pager_Type2"));
    jCheckBoxDialAfterMsg.setText(mautil.magetResourceMsg("Dialog_Pager_Type2"));
    jLabelWait2.setText(mautil.magetResourceMsg("Dialog_Pager_Wait"));
    jLabelWait3.setText(mautil.magetResourceMsg("Dialog_Pager_Wait"));
    jLabelWait4.setText(mautil.magetResourceMsg("Dialog_Pager_Wait"));
    jLabelSecond2.setText(mautil.magetResourceMsg("DialogSec"));
    jLabelSecond3.setText(mautil.magetResourceMsg("DialogSec"));
    jLabelSecond4.setText(mautil.magetResourceMsg("DialogSec"));
    jLabelDialingBefore.setText(mautil.magetResourceMsg("Dialog_Pager_Before"));
    jLabelDialingAfter.setText(mautil.magetResourceMsg("Dialog_Pager_After"));

    jLabelEventList.setText(mautil.magetResourceMsg("Dialog_SMS_Content"));
    jLabelEventListSMR.setText(mautil.magetResourceMsg("Dialog_SMS_ContentSMR"));

    // Non-administrators can view values but cannot save or test. Cancel and window closing remain
    // available.
    jButtonOK.setEnabled(Manager2.administrator);
    jButtonTest.setEnabled(Manager2.administrator);

    // Setting 2207 gives the port count, and 2208 with index i gives each port name. A count of
    // zero or less leaves the combo empty.
    int tmpInt = mautil.magetDataInt(Manager2.osName,
                                     2207, -1, viewBuffer);
    for (int i = 0; i < tmpInt; i++) {
      String tmpString = mautil.magetDataString(Manager2.osName,
                                                2208, i, viewBuffer);
      jComboBoxPort.addItem(tmpString);
    }
    // Setting 296 names the selected port. An unknown name normally leaves the first added port
    // selected. The catch covers only an exception from setSelectedItem, and with an empty combo
    // its setSelectedIndex(0) would itself throw.
    String tmpString = mautil.magetDataString(Manager2.osName,
                                              296, -1, viewBuffer);
    try {
      jComboBoxPort.setSelectedItem(tmpString);
    }
    catch (Exception e) {
      jComboBoxPort.setSelectedIndex(0);
    }
    ///取得是否有外线的标志
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 281, -1, viewBuffer);
    // A stored 0 unchecks the box and disables and greys the prefix field, the wait field and bar
    // 1. Any other value checks the box. The prefix and wait are still loaded below either way, so
    // they survive a save with the box unchecked.
    if (tmpInt == 0) {
      jCheckBoxDialToExterior.setSelected(false);
      jTextFieldDialFirst.setEnabled(false);
      jTextFieldWaitTime1.setEnabled(false);
      jScrollBarSecond1.setEnabled(false);
      jTextFieldDialFirst.setBackground(this.getBackground());
      jTextFieldWaitTime1.setBackground(this.getBackground());
    }
    else {
      jCheckBoxDialToExterior.setSelected(true);
    }
    tmpString = mautil.magetDataString(Manager2.osName,
                                       287, -1, viewBuffer);
    jTextFieldDialFirst.setText(tmpString);

    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 282, -1, viewBuffer);
    jTextFieldWaitTime1.setText(String.valueOf(tmpInt));
    // The tracking field is set before setValue. Any adjustment event the bar fires then sees no
    // movement, and its handler only rewrites the same number. Reversing the two lines would add
    // or subtract one from the loaded wait.
    scrollbarValueSecond1 = tmpInt;
    jScrollBarSecond1.setValue(tmpInt);

    // Settings 283, 284 and 285 load wait times 2 to 4 using the same field, tracking-value and
    // bar order as wait 1.
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 283, -1, viewBuffer);
    jTextFieldWaitTime2.setText(String.valueOf(tmpInt));
    scrollbarValueSecond2 = tmpInt;
    jScrollBarSecond2.setValue(tmpInt);

    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 284, -1, viewBuffer);
    jTextFieldWaitTime3.setText(String.valueOf(tmpInt));
    scrollbarValueSecond3 = tmpInt;
    jScrollBarSecond3.setValue(tmpInt);

    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 285, -1, viewBuffer);
    jTextFieldWaitTime4.setText(String.valueOf(tmpInt));
    scrollbarValueSecond4 = tmpInt;
    jScrollBarSecond4.setValue(tmpInt);
    // Settings 288, 289 and 290 are plain strings shown as loaded. CheckValue later requires them
    // to contain only digits, '#' and '*'.
    tmpString = mautil.magetDataString(Manager2.osName,
                                       288, -1, viewBuffer);
    jTextFieldCallback.setText(tmpString);
    tmpString = mautil.magetDataString(Manager2.osName,
                                       289, -1, viewBuffer);
    jTextFieldAccessNumber.setText(tmpString);
    tmpString = mautil.magetDataString(Manager2.osName,
                                       290, -1, viewBuffer);
    jTextFieldPagerNumber.setText(tmpString);

    // Item order matters: index 0 is '#' and index 1 is '*'. This matches the decoding below and
    // the encoding in the OK handler.
    jComboBoxDialAfter.addItem("#");
    jComboBoxDialAfter.addItem("*");

    // Setting 291 encodes the after-message key: 1 selects '#', 2 selects '*', and any other value
    // leaves the box unchecked and the combo disabled. For example, a stored 2 checks the box and
    // selects index 1, '*'.
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 291, -1, viewBuffer);

    if (tmpInt == 2) {
      jCheckBoxDialAfterMsg.setSelected(true);
      jComboBoxDialAfter.setSelectedIndex(1);
    }
    else if (tmpInt == 1) {
      jCheckBoxDialAfterMsg.setSelected(true);
      jComboBoxDialAfter.setSelectedIndex(0);
    }
    else {
      jComboBoxDialAfter.setEnabled(false);
    }


    // Reads the four flags at indices 5, 0, 2 and 3 of setting 320 into rows 0 to 3. Only a stored
    // 1 sets a flag; anything else keeps the false default.
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 320, 5, viewBuffer);
    if (tmpInt == 1) {
      data1[0][0] = new Boolean(true);
    }
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 320, 0, viewBuffer);
    if (tmpInt == 1) {
      data1[1][0] = new Boolean(true);
    }
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 320, 2, viewBuffer);
    if (tmpInt == 1) {
      data1[2][0] = new Boolean(true);
    }
    tmpInt = mautil.magetDataInt(Manager2.osName,
                                 320, 3, viewBuffer);
    if (tmpInt == 1) {
      data1[3][0] = new Boolean(true);
    }

    // The arrays are changed directly without firing model events, so a repaint is what makes the
    // new flags appear.
    tableCode.repaint();

    // A row count other than 62 returns here. That skips the SMR and ATS loading, the second read
    // of setting 291, pack and setResizable.
    if (dataSMR.length != 62) {
      return;
    }
    int i;
    // Each row reads its flag from setting 320 at SHistoryClass.indexSMR[i]. For example, row 0
    // (code 65) uses indexSMR[0]. Any value other than 1 clears the flag.
    for (i = 0; i < dataSMR.length; i++) {
      tmpInt = mautil.magetDataInt(Manager2.osName,
                                   320,
                                   SHistoryClass.indexSMR[i],
                                   viewBuffer);
      if (tmpInt == 1) {
        dataSMR[i][0] = new Boolean(true);
      }
      else {
        dataSMR[i][0] = new Boolean(false);
      }
    }
    tableViewSMR.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tableViewSMR.setRowHeight(20);
    tableViewSMR.setShowHorizontalLines(false);
    tableViewSMR.setShowVerticalLines(false);
    tableViewSMR.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    // Preselects the first row, which requires the table to have at least one row.
    tableViewSMR.setRowSelectionInterval(0, 0);
    tableViewSMR.repaint();

// ATS表格填充


    if (dataATS.length != 13) {
      return;
    }
    // Same mapping as the SMR loop, using SHistoryClass.indexATS[i] for row i.
    for (i = 0; i < dataATS.length; i++) {
      tmpInt = mautil.magetDataInt(Manager2.osName,
                                   320,
                                   SHistoryClass.indexATS[i],
                                   viewBuffer);
      if (tmpInt == 1) {
        dataATS[i][0] = new Boolean(true);
      }
      else {
        dataATS[i][0] = new Boolean(false);
      }
    }
    tableViewATS.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tableViewATS.setRowHeight(20);
    tableViewATS.setShowHorizontalLines(false);
    tableViewATS.setShowVerticalLines(false);
    tableViewATS.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    tableViewATS.setRowSelectionInterval(0, 0);
    tableViewATS.repaint();

      // Setting 291 is read a second time. Values 1 and 2 only check the box. Any other value
      // unchecks it and disables and greys the dial-before combo, wait field 4 and bar 4.
      tmpInt = mautil.magetDataInt(Manager2.osName,
                                   291, -1, viewBuffer);
      if (tmpInt == 1) {
        jCheckBoxDialAfterMsg.setSelected(true);
      }
      else if (tmpInt == 2) {
        jCheckBoxDialAfterMsg.setSelected(true);
      }
      else {
        jCheckBoxDialAfterMsg.setSelected(false);
        jComboBoxDialBefore.setEnabled(false);
        jTextFieldWaitTime4.setEnabled(false);
        jScrollBarSecond4.setEnabled(false);
        jTextFieldWaitTime4.setBackground(this.getBackground());
      }
    // pack sizes the dialog from the 480 by 500 XYLayout, and the size is then fixed.
    pack();
    setResizable(false);
  }

  /**
   * Builds the three tables first so their scroll panes exist before the tabbed pane is filled. It
   * then sets English default texts, configures buttons and steppers, wires listeners and places
   * every component by absolute coordinates.
   */
  private void jbInit() throws Exception {
    // Each create method also assigns the table field and the scroll pane field. Later code that
    // touches tableCode, tableViewSMR or tableViewATS therefore sees the model-backed tables.
    scrollCode = createTable();
    tableAggregateSMR = createTableSMR();
    tableAggregateATS = createTableATS();

    this.setTitle("Pager Settings");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setWidth(480);
    xYLayout1.setHeight(500);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    // OK, Cancel and Test are wired through separate adapter classes constructed with this dialog.
    // The class's own actionPerformed is not registered here.
    jButtonOK.addActionListener(new
        Dialog_PagerSettings_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new
        Dialog_PagerSettings_jButtonCancel_actionAdapter(this));

    jButtonTest.setText("Test");
    jButtonTest.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonTest.setMargin(new Insets(2, 2, 2, 2));
    jButtonTest.setMnemonic('T');
    jButtonTest.addActionListener(new
        Dialog_PagerSettings_jButtonTest_actionAdapter(this));

    jLabelDialOutGroup.setText("Dialing Out");
    jLabelPagerSpace.setBorder(BorderFactory.createEtchedBorder());
    jCheckBoxDialToExterior.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialToExterior_actionPerformed(e);
      }
    });
    jCheckBoxDialBeforeMsg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialBeforeMsg_actionPerformed(e);
      }
    });
    jCheckBoxDialAfterMsg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialAfterMsg_actionPerformed(e);
      }
    });
    // The range of -1000 to 1000 leaves room for many clicks in either direction before the bar
    // stops moving. Its handler maps each change to a plus or minus one step clamped to 0 to 120.
    jScrollBarSecond1.setUnitIncrement( -1);
    jScrollBarSecond1.setMaximum(1000);
    jScrollBarSecond1.setMinimum( -1000);
    jScrollBarSecond1.addAdjustmentListener(new
                                            java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond1_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond2.setUnitIncrement( -1);
    jScrollBarSecond2.setMaximum(1000);
    jScrollBarSecond2.setMinimum( -1000);
    jScrollBarSecond2.addAdjustmentListener(new
                                            java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond2_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond3.setUnitIncrement( -1);
    jScrollBarSecond3.setMaximum(1000);
    jScrollBarSecond3.setMinimum( -1000);
    jScrollBarSecond3.addAdjustmentListener(new
                                            java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond3_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond4.setUnitIncrement( -1);
    jScrollBarSecond4.setMaximum(1000);
    jScrollBarSecond4.setMinimum( -1000);
    jScrollBarSecond4.addAdjustmentListener(new
                                            java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond4_adjustmentValueChanged(e);
      }
    });

    // Attached after createTable replaced tableCode. Attaching before that call would bind the
    // listener to the discarded table.
    tableCode.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableCode_mouseReleased(e);
      }
    });
    // Etched borders on these spacer labels draw the group frames.
    jLabelPortSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelDialOutSpace.setBorder(BorderFactory.createEtchedBorder());
    getContentPane().add(jPanel1, null);
    jPanel1.add(jLabelPort, new XYConstraints(12, 12, 160, 24));
    jPanel1.add(jComboBoxPort, new XYConstraints(180, 12, 120, 24));
    jPanel1.add(jCheckBoxDialToExterior, new XYConstraints(12, 104, 105, 24));
    jPanel1.add(jTextFieldDialFirst, new XYConstraints(117, 104, 40, 24));
    jPanel1.add(jLabelToExterior, new XYConstraints(160, 104, 150, 24));
    jPanel1.add(jLabelWait1, new XYConstraints(310, 104, 75, 24));
    jPanel1.add(jTextFieldWaitTime1, new XYConstraints(385, 104, 25, 24));
    jPanel1.add(jScrollBarSecond1, new XYConstraints(410, 104, 12, 24));
    jPanel1.add(jLabelSecond1, new XYConstraints(422, 104, 60, 24));
    jPanel1.add(jLabelAccessNumber, new XYConstraints(12, 46, 160, 24));
    jPanel1.add(jTextFieldAccessNumber, new XYConstraints(180, 46, 120, 24));
    jPanel1.add(jLabelWait2, new XYConstraints(310, 46, 75, 24));
    jPanel1.add(jTextFieldWaitTime2, new XYConstraints(385, 46, 25, 24));
    jPanel1.add(jScrollBarSecond2, new XYConstraints(410, 46, 12, 24));
    jPanel1.add(jLabelSecond2, new XYConstraints(422, 46, 60, 24));
    jPanel1.add(jLabelPagerNumber, new XYConstraints(12, 70, 160, 24));
    jPanel1.add(jTextFieldPagerNumber, new XYConstraints(180, 70, 120, 24));
    jPanel1.add(jLabelWait3, new XYConstraints(310, 70, 75, 24));
    jPanel1.add(jTextFieldWaitTime3, new XYConstraints(385, 70, 25, 24));
    jPanel1.add(jScrollBarSecond3, new XYConstraints(410, 70, 12, 24));
    jPanel1.add(jLabelSecond3, new XYConstraints(422, 70, 60, 24));
    jPanel1.add(jCheckBoxDialAfterMsg, new XYConstraints(12, 138, 105, 24));
    jPanel1.add(jComboBoxDialAfter, new XYConstraints(117, 138, 40, 24));
    jPanel1.add(jLabelDialingAfter, new XYConstraints(160, 138, 140, 24));

    // Tab titles come from resources here because jbInit runs before init's localization step.
    messageListTabbedPane.add(mautil.magetResourceMsg("Dialog_SMS_Content"),
                              scrollCode);

    messageListTabbedPane.add(mautil.magetResourceMsg("Dialog_SMS_ContentSMR"),
                              tableAggregateSMR);

    messageListTabbedPane.add(mautil.magetResourceMsg("Dialog_SMS_ContentATS"),
                              tableAggregateATS);

    // The tabbed pane spans most of the 480-wide panel; the OK, Test and Cancel row sits below it
    // at y 470.
    jPanel1.add(messageListTabbedPane, new XYConstraints(9, 180, 470, 250));

    // Like tableCode, the SMR and ATS tables get their listeners only after their create methods
    // have replaced them.
    tableViewATS.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableViewATS_mouseReleased(e);
      }
    });
   tableViewSMR.addMouseListener(new java.awt.event.MouseAdapter() {
     public void mouseReleased(MouseEvent e) {
       tableViewSMR_mouseReleased(e);
     }
   });
  jPanel1.add(jButtonCancel, new XYConstraints(320, 470, 80, 24));
  jPanel1.add(jButtonTest, new XYConstraints(200, 470, 80, 24));
  jPanel1.add(jButtonOK, new XYConstraints(80, 470, 80, 24));
  }

  //Overridden so we can close the dialog when the window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Disposing before calling super means the closing event still reaches the default window
    // handling after cancel has run.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  //Close the dialog
  void cancel() {
    // Shared by OK, the Cancel button, window closing and actionPerformed. It requests garbage
    // collection and then disposes the dialog.
    System.gc();
    dispose();
  }

  public void actionPerformed(ActionEvent e){
    // Only a jButtonCancel source is handled, and this path closes the dialog without touching
    // Dialog_EventSetting1.updatePager.
    if (e.getSource() == jButtonCancel) {
      cancel();
    }
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    // Marks that no pager change was saved before closing.
    Dialog_EventSetting1.updatePager = 0;
    cancel();
  }

  void jButtonOK_actionPerformed(ActionEvent e) {
    int tmpInt;
    // Codes from CheckValue: 1 means an invalid character in a number field, and 2 means a wait
    // time outside 0 to 120 or not numeric. On either code a warning is shown and nothing is
    // written, so the dialog stays open.
    tmpInt = CheckValue();

    if (tmpInt == 1) {
      String message;
      message = mautil.magetResourceMsg("Dialog_Pager_Warn1");
      JOptionPane.showMessageDialog(this, message,
                                    SVersionClass.getProductName(),
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }
    else if (tmpInt == 2) {
      String message;
      message = mautil.magetResourceMsg("Dialog_Pager_Warn2");
      JOptionPane.showMessageDialog(this, message,
                                    SVersionClass.getProductName(),
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }

    String text;
    try{
        // With an empty port combo the selected item is null. The NullPointerException from
        // toString is caught, and an empty name is stored instead.
        text = jComboBoxPort.getSelectedItem().toString();
    }catch(Exception ee){
        text = "";
    }
    mautil.masetData(Manager2.osName,
                     296, -1, text, -1, 0);

    // The check box becomes the numeric argument 1 or 0 for setting 281, with an empty string
    // argument. This is the same value init tests against 0.
    if (jCheckBoxDialToExterior.isSelected()) {
      tmpInt = 1;
    }
    else {
      tmpInt = 0;
    }
    mautil.masetData(Manager2.osName,
                     281, tmpInt, "", -1, viewBuffer);

    text = jTextFieldDialFirst.getText();
    mautil.masetData(Manager2.osName,
                     287, -1, text, -1, viewBuffer);

    // pager settings
    text = jTextFieldWaitTime1.getText();
    // CheckValue has already rejected non-numeric or out-of-range text in all four wait fields.
    // These fallbacks (1, 0, 0 and 1) therefore do not change what is stored after a passing
    // check.
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }
    mautil.masetData(Manager2.osName,
                     282, tmpInt, "", -1, viewBuffer);

    text = jTextFieldWaitTime2.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 0;
    }
    mautil.masetData(Manager2.osName,
                     283, tmpInt, "", -1, viewBuffer);

    text = jTextFieldWaitTime3.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 0;
    }
    mautil.masetData(Manager2.osName,
                     284, tmpInt, "", -1, viewBuffer);

    text = jTextFieldWaitTime4.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }

    mautil.masetData(Manager2.osName,
                     285, tmpInt, "", -1, viewBuffer);

    text = jTextFieldCallback.getText();
    mautil.masetData(Manager2.osName,
                     288, -1, text, -1, viewBuffer);

    text = jTextFieldAccessNumber.getText();
    mautil.masetData(Manager2.osName,
                     289, -1, text, -1, viewBuffer);

    text = jTextFieldPagerNumber.getText();
    mautil.masetData(Manager2.osName,
                     290, -1, text, -1, viewBuffer);

    // Encodes the after-message key for setting 291: unchecked gives 0, '#' gives 1 and '*' gives
    // 2. This is the inverse of init's decoding. For example, checked with '*' stores 2, and init
    // then selects index 1.
    tmpInt = 0;
    if (jCheckBoxDialAfterMsg.isSelected()) {
      if (jComboBoxDialAfter.getSelectedItem().toString().equals("#")) {
        tmpInt = 0x1;
      }
      else if (jComboBoxDialAfter.getSelectedItem().toString().equals("*")) {
        tmpInt = 0x2;
      }
    }
    mautil.masetData(Manager2.osName,
                     291,
                     tmpInt, "", -1, viewBuffer);

    // Each of the four rows writes 1 or 0 explicitly, so clearing a flag is saved too. The indices
    // 5, 0, 2 and 3 must match the ones init reads.
    if (((Boolean) data1[0][0]).booleanValue()) {
      mautil.masetData(Manager2.osName,
                       320, 1, "", 5, viewBuffer);
    }
    else {
      mautil.masetData(Manager2.osName,
                       320, 0, "", 5, viewBuffer);
    }

    if (((Boolean) data1[1][0]).booleanValue()) {
      mautil.masetData(Manager2.osName,
                       320, 1, "", 0, viewBuffer);
    }
    else {
      mautil.masetData(Manager2.osName,
                       320, 0, "", 0, viewBuffer);
    }

    if (((Boolean) data1[2][0]).booleanValue()) {
      mautil.masetData(Manager2.osName,
                       320, 1, "", 2, viewBuffer);
    }
    else {
      mautil.masetData(Manager2.osName,
                       320, 0, "", 2, viewBuffer);
    }

    if (((Boolean) data1[3][0]).booleanValue()) {
      mautil.masetData(Manager2.osName,
                       320, 1, "", 3, viewBuffer);
    }
    else {
      mautil.masetData(Manager2.osName,
                       320, 0, "", 3, viewBuffer);
    }

    // Writes every SMR row to its SHistoryClass.indexSMR slot. Unlike init, there is no length
    // guard here, so indexSMR needs at least dataSMR.length entries or an
    // ArrayIndexOutOfBoundsException stops the save partway.
    int j = dataSMR.length;
    int i;
    for (i = 0; i < j; i++) {
      if (((Boolean) dataSMR[i][0]).booleanValue()) {
        tmpInt = 1;
      }
      else {
        tmpInt = 0;
      }
      mautil.masetData(Manager2.osName,
                       320,
                       tmpInt, "", SHistoryClass.indexSMR[i], viewBuffer);
    }

    // Same write-back for the ATS rows through SHistoryClass.indexATS.
    j = dataATS.length;
    for (i = 0; i < j; i++) {
      if (((Boolean) dataATS[i][0]).booleanValue()) {
        tmpInt = 1;
      }
      else {
        tmpInt = 0;
      }
      mautil.masetData(Manager2.osName,
                       320,
                       tmpInt, "", SHistoryClass.indexATS[i], viewBuffer);
    }

    // All values are set before the save step. A remote buffer sends group 20 and then saves the
    // remote configuration, while the local buffer writes the configuration through maWriteCFG.
    if (viewBuffer != 0) {
      masnmputil.masetRemoteGroupData(20, -1);
      masnmputil.masetsusWriteCFG();
    }
    else {
      mautil.maWriteCFG(Manager2.osName);
    }

    // Set only after the save path returns, so an exception during writing leaves the flag as it
    // was and the dialog open.
    Dialog_EventSetting1.updatePager = 1;
    cancel();
  }

  void jCheckBoxDialToExterior_actionPerformed(ActionEvent e) {
    // Enabling restores white backgrounds, and disabling paints the fields in the dialog's
    // background color to mark them inactive.
    if (jCheckBoxDialToExterior.isSelected()) {
      jTextFieldDialFirst.setEnabled(true);
      jTextFieldWaitTime1.setEnabled(true);
      jScrollBarSecond1.setEnabled(true);
      jTextFieldDialFirst.setBackground(Color.white);
      jTextFieldWaitTime1.setBackground(Color.white);
    }
    else {
      jTextFieldDialFirst.setEnabled(false);
      jTextFieldWaitTime1.setEnabled(false);
      jScrollBarSecond1.setEnabled(false);
      jTextFieldDialFirst.setBackground(this.getBackground());
      jTextFieldWaitTime1.setBackground(this.getBackground());
    }
  }

  void jCheckBoxDialBeforeMsg_actionPerformed(ActionEvent e) {
    // Toggles the dial-before combo, wait field 4 and bar 4 together, recoloring the combo and the
    // field to match.
    if (!jCheckBoxDialBeforeMsg.isSelected()) {
      jComboBoxDialBefore.setEnabled(false);
      jTextFieldWaitTime4.setEnabled(false);
      jScrollBarSecond4.setEnabled(false);
      jComboBoxDialBefore.setBackground(this.getBackground());
      jTextFieldWaitTime4.setBackground(this.getBackground());
    }
    else {
      jComboBoxDialBefore.setEnabled(true);
      jTextFieldWaitTime4.setEnabled(true);
      jScrollBarSecond4.setEnabled(true);
      jComboBoxDialBefore.setBackground(Color.white);
      jTextFieldWaitTime4.setBackground(Color.white);
    }
  }

  void jCheckBoxDialAfterMsg_actionPerformed(ActionEvent e) {
    // Only jComboBoxDialAfter's enabled state follows the box here. The other calls in both
    // branches just set background colors.
    if (jCheckBoxDialAfterMsg.isSelected()) {
      jComboBoxDialAfter.setEnabled(true);
      jComboBoxDialBefore.setBackground(Color.white);
      jTextFieldWaitTime4.setBackground(this.getBackground());
    }
    else {
      jComboBoxDialAfter.setEnabled(false);
      jComboBoxDialBefore.setBackground(this.getBackground());
    }
  }

  // 第一次拨外线等待时间
  void jScrollBarSecond1_adjustmentValueChanged(AdjustmentEvent e) {
    String s1 = jTextFieldWaitTime1.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "1";
      value = 1;
    }
    int tmpInt = jScrollBarSecond1.getValue();
    if (tmpInt > scrollbarValueSecond1) {
      if (++value > 120) {
        value = 120;
      }
    }
    else if (tmpInt < scrollbarValueSecond1) {
      if (--value < 0) {
        value = 0;
      }
    }
    s1 = String.valueOf(value);
    jTextFieldWaitTime1.setText(s1);
    // Storing the new position after every event makes the next comparison relative to this move,
    // so each arrow click gives exactly one step.
    scrollbarValueSecond1 = tmpInt;
  }

  /**
   * Same stepping as bar 1, except that non-numeric text falls back to 0, so a downward move on
   * "abc" gives "0" and an upward move gives "1".
   */
  void jScrollBarSecond2_adjustmentValueChanged(AdjustmentEvent e) {
    String s1 = jTextFieldWaitTime2.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }
    int tmpInt = jScrollBarSecond2.getValue();
    if (tmpInt > scrollbarValueSecond2) {
      if (++value > 120) {
        value = 120;
      }
    }
    else if (tmpInt < scrollbarValueSecond2) {
      if (--value < 0) {
        value = 0;
      }
    }
    s1 = String.valueOf(value);
    jTextFieldWaitTime2.setText(s1);
    scrollbarValueSecond2 = tmpInt;
  }

  /**
   * Same stepping for wait field 3, with 0 as the fallback for non-numeric text.
   */
  void jScrollBarSecond3_adjustmentValueChanged(AdjustmentEvent e) {
    String s1 = jTextFieldWaitTime3.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }

    int tmpInt = jScrollBarSecond3.getValue();
    if (tmpInt > scrollbarValueSecond3) {
      if (++value > 120) {
        value = 120;
      }
    }
    else if (tmpInt < scrollbarValueSecond3) {
      if (--value < 0) {
        value = 0;
      }
    }
    s1 = String.valueOf(value);
    jTextFieldWaitTime3.setText(s1);
    scrollbarValueSecond3 = tmpInt;
  }

  /**
   * Same stepping for wait field 4, with 0 as the fallback for non-numeric text.
   */
  void jScrollBarSecond4_adjustmentValueChanged(AdjustmentEvent e) {
    String s1 = jTextFieldWaitTime4.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }
    int tmpInt = jScrollBarSecond4.getValue();
    if (tmpInt > scrollbarValueSecond4) {
      if (++value > 120) {
        value = 120;
      }
    }
    else if (tmpInt < scrollbarValueSecond4) {
      if (--value < 0) {
        value = 0;
      }
    }

    s1 = String.valueOf(value);
    jTextFieldWaitTime4.setText(s1);
    scrollbarValueSecond4 = tmpInt;
  }

   public JScrollPane createTable(){
     //数据模型
     TableModel dataModel = new AbstractTableModel() {
       public int getColumnCount() {
         return names1.length;
       }
       public int getRowCount() {
         return data1.length;
       }
       public Object getValueAt(int row, int col) {
         return data1[row][col];
       }
       public String getColumnName(int column) {
         return names1[column];
       }
       // Column types come from row 0. data1 therefore needs at least one row, and every row must
       // use the same class per column, or rendering breaks.
       public Class getColumnClass(int c) {
         return getValueAt(0, c).getClass();
       }
       // Cells are either Boolean or StringBuffer, never String, so every cell reports not
       // editable. Flags change only through the mouse-release toggles.
       public boolean isCellEditable(int row, int col) {
         Class columnClass = getColumnClass(col);
         if (columnClass == String.class) {
           return true;
         }
         else {
           return false;
         }
       }
       public void setValueAt(Object aValue, int row, int column) {
         data1[row][column] = aValue;
       }
     };

     tableCode = new JTable(dataModel);
     //设置列的尺寸
     TableColumn iconColumn = tableCode.getColumn(names1[0]);
     iconColumn.setPreferredWidth(100);
		  TableColumn codeColumn = tableCode.getColumn(names1[1]);
     codeColumn.setPreferredWidth(100);
     TableColumn eventColumn = tableCode.getColumn(names1[2]);
     eventColumn.setPreferredWidth(220);

     tableCode.setShowHorizontalLines(false);
     tableCode.setShowVerticalLines(false);
     tableCode.setRowHeight(20);
     // The table takes the dialog's background color at creation time, which at this point is
     // before init has packed the dialog.
     tableCode.setBackground(this.getBackground());
     scrollCode = new JScrollPane(tableCode);
     return scrollCode;
   }

   public JScrollPane createTableSMR() {
     //数据模型
     TableModel dataModel = new AbstractTableModel() {
       public int getColumnCount() {
         return namesSMR.length;
       }
       public int getRowCount() {
         return dataSMR.length;
       }
       public Object getValueAt(int row, int col) {
         return dataSMR[row][col];
       }
       public String getColumnName(int column) {
         return namesSMR[column];
       }
       public Class getColumnClass(int c) {
         return getValueAt(0, c).getClass();
       }
       public boolean isCellEditable(int row, int col) {
         Class columnClass = getColumnClass(col);
         if (columnClass == String.class) {
           return true;
         }
         else {
           return false;
         }
       }
       public void setValueAt(Object aValue, int row, int column) {
         dataSMR[row][column] = aValue;
       }
     };
     // Replaces the field's initial JTable. init later configures resize mode, row height, grid
     // lines and selection on this instance.
     tableViewSMR = new JTable(dataModel);

     //设置列的尺寸
     TableColumn iconColumn = tableViewSMR.getColumn(namesSMR[0]);
     iconColumn.setPreferredWidth(120);
     TableColumn codeColumn = tableViewSMR.getColumn(namesSMR[1]);
     codeColumn.setPreferredWidth(120);
     TableColumn eventColumn = tableViewSMR.getColumn(namesSMR[2]);
     eventColumn.setPreferredWidth(220);
     tableViewSMR.setBackground(this.getBackground());
     scrollpaneSMR = new JScrollPane(tableViewSMR);
     return scrollpaneSMR;
   }

   public JScrollPane createTableATS() {
     //数据模型
     TableModel dataModel = new AbstractTableModel() {
       public int getColumnCount() {
         return namesATS.length;
       }
       public int getRowCount() {
         return dataATS.length;
       }
       public Object getValueAt(int row, int col) {
         return dataATS[row][col];
       }
       public String getColumnName(int column) {
         return namesATS[column];
       }
       public Class getColumnClass(int c) {
         return getValueAt(0, c).getClass();
       }
       public boolean isCellEditable(int row, int col) {
         Class columnClass = getColumnClass(col);
         if (columnClass == String.class) {
           return true;
         }
         else {
           return false;
         }
       }
       public void setValueAt(Object aValue, int row, int column) {
         dataATS[row][column] = aValue;
       }
     };
     // Replaces the field's initial JTable; init configures this instance after loading the ATS
     // flags.
     tableViewATS = new JTable(dataModel);

     //设置列的尺寸
     TableColumn iconColumn = tableViewATS.getColumn(namesATS[0]);
     iconColumn.setPreferredWidth(120);
     TableColumn codeColumn = tableViewATS.getColumn(namesATS[1]);
     codeColumn.setPreferredWidth(120);
     TableColumn eventColumn = tableViewATS.getColumn(namesATS[2]);
     eventColumn.setPreferredWidth(220);
     tableViewATS.setBackground(this.getBackground());
     scrollpaneATS = new JScrollPane(tableViewATS);
     return scrollpaneATS;
   }
  /**
   * 实现测试按钮功能
   * @param e ActionEvent
   */
  void jButtonTest_actionPerformed(ActionEvent e) {
    int tmpInt;
    String dialString;
    String text;

    // Uses the same validation and warnings as OK, so a test never runs with values that OK would
    // refuse.
    tmpInt = CheckValue();

    if (tmpInt == 1) {
      String message;
      message = mautil.magetResourceMsg("Dialog_Pager_Warn1");
      JOptionPane.showMessageDialog(this, message,
                                    SVersionClass.getProductName(),
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }
    else if (tmpInt == 2) {
      String message;
      message = mautil.magetResourceMsg("Dialog_Pager_Warn2");
      JOptionPane.showMessageDialog(this, message,
                                    SVersionClass.getProductName(),
                                    JOptionPane.WARNING_MESSAGE);
      return;
    }

    //Dial sequence
    dialString = "";
    if(this.jCheckBoxDialToExterior.isSelected()) {
      dialString = this.jTextFieldDialFirst.getText();
      text = this.jTextFieldWaitTime1.getText();
      try{
          tmpInt = Integer.parseInt(text);
        }catch(Exception ee){
        tmpInt = 1;
      }
      // A wait of 0 adds no commas. After CheckValue has passed, the parse fallback of 1 cannot be
      // reached.
      for(int i=0; i<tmpInt; i++) {
        dialString += ",,";
      }
    }
    dialString += this.jTextFieldAccessNumber.getText();
    text = this.jTextFieldWaitTime2.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = 1;
    }
    for(int i=0; i<tmpInt; i++) {
      dialString += ",,";
    }
    dialString += this.jTextFieldPagerNumber.getText();
    text = this.jTextFieldWaitTime3.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = 1;
    }
    for(int i=0; i<tmpInt; i++) {
      dialString += ",,";
    }
    dialString += "000";
    if(this.jCheckBoxDialAfterMsg.isSelected()) {
      dialString = dialString +
	  this.jComboBoxDialAfter.getSelectedItem().toString();
    }
    // The test dial string goes to setting 298 and the port name to setting 297, separate from the
    // values OK stores. Testing therefore changes no saved pager fields and does not write the
    // configuration file.
    mautil.masetData(Manager2.osName,
        	     298,
        	     -1, dialString, -1, viewBuffer);

    //Port
    try{
        text = this.jComboBoxPort.getSelectedItem().toString();
    }catch(Exception ee){
        text = "";
    }
    mautil.masetData(Manager2.osName,
                     297, -1, text, -1, viewBuffer);

    // The local buffer triggers the test by writing value 6 to setting 116, while a remote buffer
    // asks masnmputil to run it.
    if (viewBuffer == 0) {
      mautil.masetData(Manager2.osName,
                       116, 6,
                       "", -1, viewBuffer);
    }
    else {
      new masnmputil().masetRemotePagerTest();
    }
  }
  /**
   * 实现对外线号码、回拨号码、接入电话号码、寻呼号码的校验功能，
   *		如果号码中包含非（0～9、*、#）的字符，则返回相对应的错误代码
   * @return int 0：全部合法；1：号码错误；2：延时输入数据错误(不在0-120范围内)
   */
  int CheckValue() {
    // Checks run in a fixed order and return the first failure: the four number fields first, then
    // the four wait times. Disabled fields are checked as well, so a bad value hidden behind an
    // unchecked box still blocks OK and Test. An empty number field passes, but an empty wait
    // field parses to -1 and returns 2.
    String text;
    int tmpInt;

    //Check the modem external number
    text = this.jTextFieldDialFirst.getText();
    if(!NumberValidate(text)) {
      return 1;
    }

    //Check CallBackNumber
    text = jTextFieldCallback.getText();
    if(!NumberValidate(text)) {
      return 1;
    }

    //Check access number
    text = this.jTextFieldAccessNumber.getText();
    if(!NumberValidate(text)) {
      return 1;
    }

    //Check pager number
    text = this.jTextFieldPagerNumber.getText();
    if(!NumberValidate(text)) {
      return 1;
    }

    text = this.jTextFieldWaitTime1.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = -1;
    }
    if((tmpInt < 0) || (tmpInt > 120)) {
      return 2;
    }

    text = this.jTextFieldWaitTime2.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = -1;
    }
    if((tmpInt < 0) || (tmpInt > 120)) {
      return 2;
    }

    text = this.jTextFieldWaitTime3.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = -1;
    }
    if((tmpInt < 0) || (tmpInt > 120)) {
      return 2;
    }

    text = this.jTextFieldWaitTime4.getText();
    try{
        tmpInt = Integer.parseInt(text);
      }catch(Exception ee){
      tmpInt = -1;
    }
    if((tmpInt < 0) || (tmpInt > 120)) {
      return 2;
    }

    return 0;
  }
  /**
   * 校验输入字符串sNumber里的所有字符是否都是合法的字符(0～9、*、#)
   * @param sNumber String
   * @return boolean true：全部是合法字符；false：有非法字符
   */
  boolean NumberValidate(String sNumber) {
    char tmpChar;

    // An empty string has no characters to reject and returns true. For example, "9#*0" returns
    // true, while "9-1" returns false at the '-'.
    int nLength = sNumber.length();

    for(int i=0; i<nLength; i++) {
      tmpChar = sNumber.charAt(i);
      // The empty if branch accepts the character and keeps looping; the else branch rejects it.
      if(((tmpChar >= '0') && (tmpChar <= '9')) ||
	 (tmpChar == '#') ||
	 (tmpChar == '*')) {
	  }else{
	    return false;
      }
    }

    return true;
  }
  /**
   * Toggles the flag of the selected row in data1 and repaints. A release with no selection gives
   * -1, and the range check returns without change. A release anywhere in a row toggles it,
   * whichever column was clicked.
   */
  void selectTable(){
    int selectedRow;
    selectedRow = tableCode.getSelectedRow();
    if (selectedRow < 0 || selectedRow >= data1.length) {
      return;
    }
    if (((Boolean) data1[selectedRow][0]).booleanValue()) {
      data1[selectedRow][0] = new Boolean(false);
    }
    else {
      data1[selectedRow][0] = new Boolean(true);
    }
    tableCode.repaint();
  }

  /**
   * Each mouse release on the SMR table toggles the flag of the row that is then selected.
   */
  void tableViewSMR_mouseReleased(MouseEvent e) {
    selectTableSMR();
  }

   /**
    * Same toggle as selectTable, for dataSMR. It also refits the columns to the table width before
    * repainting.
    */
   void selectTableSMR(){
    int selectedRow;
    selectedRow = tableViewSMR.getSelectedRow();
    if (selectedRow < 0 || selectedRow >= dataSMR.length) {
      return;
    }
    if (((Boolean) dataSMR[selectedRow][0]).booleanValue()) {
      dataSMR[selectedRow][0] = new Boolean(false);
    }
    else {
      dataSMR[selectedRow][0] = new Boolean(true);
    }
    tableViewSMR.sizeColumnsToFit(true);
    tableViewSMR.repaint();
  }
  /**
   * Each release on the general code table toggles the selected row's flag.
   */
  void tableCode_mouseReleased(MouseEvent e) {
    selectTable();
  }

  /**
   * Each release on the ATS table toggles the selected row's flag.
   */
  void tableViewATS_mouseReleased(MouseEvent e) {
    selectTableATS();
  }

   /**
    * Same toggle for dataATS, with the range guard covering no selection and rows beyond the
    * array.
    */
   void selectTableATS(){
    int selectedRow;
    selectedRow = tableViewATS.getSelectedRow();
    if (selectedRow < 0 || selectedRow >= dataATS.length) {
      return;
    }
    if (((Boolean) dataATS[selectedRow][0]).booleanValue()) {
      dataATS[selectedRow][0] = new Boolean(false);
    }
    else {
      dataATS[selectedRow][0] = new Boolean(true);
    }
    tableViewATS.sizeColumnsToFit(true);
    tableViewATS.repaint();
  }
}
