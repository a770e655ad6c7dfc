/*
 * Shows an about dialog with three clickable link labels. jbInit lays out a 575 by 253 panel with
 * absolute positions and built-in texts; the constructor then overwrites the title, the button and
 * every label and text area it names with strings from mautil.magetResourceMsg, so jbInit must run
 * first. Closing the window, the OK adapter and actionPerformed all end in cancel. Hovering a link
 * label shows a hand cursor; clicking it starts explorer with the label's current text, but only
 * for the listed Manager2.osName values, and does nothing otherwise.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Dialog_About extends JDialog implements ActionListener
{
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabelImage = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();

    /**
     * enableEvents is what lets processWindowEvent receive window events. jbInit runs before the
     * resource lookups because it sets the same title and labels to built-in text that the lookups
     * then replace. pack runs only after every text is final.
     */
    public Dialog_About(Frame parent)
    {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        setTitle(mautil.magetResourceMsg("DialogAboutTitle"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jLabel1.setText(mautil.magetResourceMsg("DialogAboutLabel1"));
        jLabel2.setText(mautil.magetResourceMsg("DialogAboutLabel2"));
        jLabel3.setText(mautil.magetResourceMsg("DialogAboutLabel3"));
        jLabel4.setText(mautil.magetResourceMsg("DialogAboutLabel4"));
        jLabel5.setText(mautil.magetResourceMsg("DialogAboutLabel5"));
        jLabel6.setText(mautil.magetResourceMsg("DialogAboutLabel6"));
        jLabel7.setText(mautil.magetResourceMsg("DialogAboutLabel7"));
        jLabel8.setText(mautil.magetResourceMsg("DialogAboutLabel8"));
        jLabel9.setText(mautil.magetResourceMsg("DialogAboutLabel9"));
        jLabel10.setText(mautil.magetResourceMsg("DialogAboutLabel10"));
        jTextArea1.setText(mautil.magetResourceMsg("DialogAboutLabel11"));
        pack();
        this.setResizable(false);
    }

    private void jbInit() throws Exception
    {
        // This title and the button text are placeholders, and the constructor replaces both after
        // jbInit returns.
        this.setTitle("Confirmation");
        jPanel1.setLayout(xYLayout1);
        // The panel is placed absolutely on a 575 by 253 area. Each XYConstraints below gives x,
        // y, width and height.
        xYLayout1.setHeight(253);
        xYLayout1.setWidth(575);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        // The adapter routes a click to jButtonOK_actionPerformed. actionPerformed on this class
        // runs only if the dialog itself is registered as a listener.
        jButtonOK.addActionListener(new Dialog_About_jButtonOK_actionAdapter(this));
        // The constructor replaces the built-in texts of jLabel1 to jLabel10 and of the text area;
        // only the image label keeps what jbInit sets here.
        jLabel1.setText("Winpower\u7248 1.0");
        jLabel2.setText("专为范例公司与示例公司制作");
        jLabel3.setText("版权所有(C) 1999-2000 示例科技有限公司");
        jLabel4.setText("欢迎到以下网站查询UPS业界讯息!");
        jLabelImage.setHorizontalAlignment(SwingConstants.CENTER);
        // Class.getResource resolves the icon path relative to this class's package.
        jLabelImage.setIcon(new ImageIcon(Dialog_About.class.getResource("images/inlet_2.gif")));
        jLabel5.setText("示例中国网站 :");
        jLabel6.setText("示例香港网站 :");
        jLabel7.setText("范例台湾网站 :");
        // The text area wraps lines, cannot be edited or focused and uses the dialog's background,
        // so the multi-line notice looks like a label.
        jTextArea1.setLineWrap(true);
        jTextArea1.setBackground(this.getBackground());
        jTextArea1.setText("警告: 本软件受版权法及有关国际公约的保护, 未经授权复制或分发本软件, 或是其中的任一部分, 将导致严厉的民事甚至刑事惩罚。");
        jTextArea1.setEditable(false);
        jTextArea1.setRequestFocusEnabled(false);
        // A blue foreground plus the hand cursor set in the mouse handlers make jLabel8, jLabel9
        // and jLabel10 look like links. Each anonymous listener only forwards to the matching
        // jLabelN_ method.
        jLabel8.setForeground(Color.blue);
        jLabel8.setText("http://cn.vendor.example");
        jLabel8.addMouseListener(new java.awt.event.MouseAdapter()
                                 {
                                     public void mouseClicked(MouseEvent e)
                                     {
                                         jLabel8_mouseClicked(e);
                                     }
                                     public void mouseEntered(MouseEvent e)
                                     {
                                         jLabel8_mouseEntered(e);
                                     }
                                     public void mouseExited(MouseEvent e)
                                     {
                                         jLabel8_mouseExited(e);
                                     }
                                 });
        jLabel9.setText("http://www.vendor.example");
        jLabel9.addMouseListener(new java.awt.event.MouseAdapter()
                                 {
                                     public void mouseClicked(MouseEvent e)
                                     {
                                         jLabel9_mouseClicked(e);
                                     }
                                     public void mouseEntered(MouseEvent e)
                                     {
                                         jLabel9_mouseEntered(e);
                                     }
                                     public void mouseExited(MouseEvent e)
                                     {
                                         jLabel9_mouseExited(e);
                                     }
                                 });
        jLabel9.setForeground(Color.blue);
        jLabel10.setForeground(Color.blue);
        jLabel10.setText("http://www.partner.example");
        jLabel10.addMouseListener(new java.awt.event.MouseAdapter()
                                  {
                                      public void mouseClicked(MouseEvent e)
                                      {
                                          jLabel10_mouseClicked(e);
                                      }
                                      public void mouseEntered(MouseEvent e)
                                      {
                                          jLabel10_mouseEntered(e);
                                      }
                                      public void mouseExited(MouseEvent e)
                                      {
                                          jLabel10_mouseExited(e);
                                      }
                                  });
        this.getContentPane().add(jPanel1, null);
        // Rows are 22 pixels apart: jLabel1 at y 8, jLabel2 at 30, jLabel3 at 52, jLabel4 at 74,
        // then captions jLabel5 to jLabel7 at 96, 118 and 140. Each link label shares its
        // caption's row at x 260, just right of the caption's span from 57 to 257.
        jPanel1.add(jButtonOK, new XYConstraints(450, 16, 75, 24));
        jPanel1.add(jLabelImage, new XYConstraints(6, 6, 46, 64));
        jPanel1.add(jLabel4, new XYConstraints(57, 74, 510, 22));
        // The notice starts at y 166, just below the last row, which ends at 140 + 22 = 162.
        jPanel1.add(jTextArea1, new XYConstraints(57, 166, 500, 64));
        jPanel1.add(jLabel8, new XYConstraints(260, 96, 168, 22));
        jPanel1.add(jLabel9, new XYConstraints(260, 118, 168, 22));
        jPanel1.add(jLabel10, new XYConstraints(260, 140, 222, 22));
        jPanel1.add(jLabel3, new XYConstraints(57, 52, 500, 22));
        jPanel1.add(jLabel1, new XYConstraints(57, 8, 300, 22));
        jPanel1.add(jLabel2, new XYConstraints(57, 30, 410, 22));
        jPanel1.add(jLabel5, new XYConstraints(57, 96, 200, 22));
        jPanel1.add(jLabel6, new XYConstraints(57, 118, 200, 22));
        jPanel1.add(jLabel7, new XYConstraints(57, 140, 200, 22));
    }

    protected void processWindowEvent(WindowEvent e)
    {
        // cancel disposes the dialog before the superclass processes the close request.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * All three close paths arrive here. It requests a garbage collection, then dispose releases
     * the dialog's native window resources.
     */
    void cancel()
    {
        System.gc();
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        // The comparison is by identity, so events from any other source are ignored.
        if(e.getSource() == jButtonOK)
        {
            cancel();
        }
    }


    void jButtonOK_actionPerformed(ActionEvent e)
    {
        cancel();
    }

    void jLabel8_mouseClicked(MouseEvent e)
    {
        // The command uses the label's current text, which is the resource string from the
        // constructor, not the literal set in jbInit.
        String url = jLabel8.getText();
        // only these platform codes open the link through explorer
        switch (Manager2.osName)
        {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                // Runtime.exec(String) splits the command on whitespace, so a text such as "a b"
                // reaches explorer as two arguments, a and b.
                url = new StringBuffer("explorer ").append(url).toString();
                Runtime runtime = Runtime.getRuntime();
                try
                {
                    runtime.exec(url);
                }
                catch(IOException ioe)
                {
                    // A launch failure is only printed. Values not listed fall out of the switch,
                    // and the click has no effect.
                    ioe.printStackTrace();
                }
                break;
        }
    }

    void jLabel8_mouseEntered(MouseEvent e)
    {
        // e.getComponent() is the label the pointer entered, so only that label shows the hand
        // cursor.
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel8_mouseExited(MouseEvent e)
    {
        // Restores the default cursor when the pointer leaves, undoing mouseEntered.
        Cursor cursor = Cursor.getDefaultCursor();
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel9_mouseClicked(MouseEvent e)
    {
        // Same steps as jLabel8_mouseClicked, using jLabel9's current text.
        String url = jLabel9.getText();
        // only these platform codes open the link through explorer
        switch (Manager2.osName)
        {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                url = new StringBuffer("explorer ").append(url).toString();
                Runtime runtime = Runtime.getRuntime();
                try
                {
                    runtime.exec(url);
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
                break;
        }
    }

    void jLabel9_mouseEntered(MouseEvent e)
    {
        // Same cursor handling as for jLabel8, applied to whichever component raised the event.
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel9_mouseExited(MouseEvent e)
    {
        Cursor cursor = Cursor.getDefaultCursor();
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel10_mouseClicked(MouseEvent e)
    {
        // Same launch path as jLabel8_mouseClicked, using jLabel10's current text.
        String url = jLabel10.getText();
        // only these platform codes open the link through explorer
        switch (Manager2.osName)
        {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                url = new StringBuffer("explorer ").append(url).toString();
                Runtime runtime = Runtime.getRuntime();
                try
                {
                    runtime.exec(url);
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
                break;
        }
    }

    void jLabel10_mouseEntered(MouseEvent e)
    {
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel10_mouseExited(MouseEvent e)
    {
        Cursor cursor = Cursor.getDefaultCursor();
        Component component = e.getComponent();
        component.setCursor(cursor);
    }
}
