/*
 * Shows a shorter about dialog with a single link label. jbInit lays out a 575 by 253 panel with
 * absolute positions and built-in texts. The constructor then replaces the title, the button,
 * jLabel3, jLabel4, jLabel9 and the text area with mautil.magetResourceMsg results, and leaves
 * jLabel1 and the image as jbInit set them. Closing the window, the OK adapter and actionPerformed
 * all end in cancel. Clicking jLabel9 starts explorer with its text, but only for the listed
 * Manager2.osName values.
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

public class Dialog_AboutHK extends JDialog implements ActionListener
{
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabelImage = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel9 = new JLabel();

    public Dialog_AboutHK(Frame parent)
    {
        super(parent);
        // Without this call, processWindowEvent would not receive window events and closing the
        // window would bypass cancel.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // These lookups must follow jbInit, which sets the same fields. jLabel3 uses its own key,
        // DialogAboutHKLabel3, while the other keys are shared with Dialog_About.
        setTitle(mautil.magetResourceMsg("DialogAboutTitle"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jLabel3.setText(mautil.magetResourceMsg("DialogAboutHKLabel3"));
        jLabel4.setText(mautil.magetResourceMsg("DialogAboutLabel4"));
        jLabel9.setText(mautil.magetResourceMsg("DialogAboutLabel9"));
        jTextArea1.setText(mautil.magetResourceMsg("DialogAboutLabel11"));
        pack();
        this.setResizable(false);
    }

    private void jbInit() throws Exception
    {
        this.setTitle("Confirmation");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(253);
        xYLayout1.setWidth(575);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_AboutHK_jButtonOK_actionAdapter(this));
        // The constructor does not overwrite this label, so this literal is what the dialog shows.
        jLabel1.setText("Winpower");
        jLabel3.setText("版权所有(C) 1999-2000 示例公司");
        jLabel4.setText("欢迎到以下网站查询UPS业界讯息!");
        jLabelImage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelImage.setIcon(new ImageIcon(Dialog_AboutHK.class.getResource("images/inlet_2.gif")));
        jTextArea1.setLineWrap(true);
        jTextArea1.setBackground(this.getBackground());
        jTextArea1.setText("警告: 本软件受版权法及有关国际公约的保护, 未经授权复制或分发本软件, 或是其中的任一部分, 将导致严厉的民事甚至刑事惩罚。");
        jTextArea1.setEditable(false);
        jTextArea1.setRequestFocusEnabled(false);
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
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(jButtonOK, new XYConstraints(450, 16, 75, 24));
        jPanel1.add(jLabelImage, new XYConstraints(6, 6, 46, 64));
        // Rows are 22 pixels apart at x 57: jLabel1 at y 8, jLabel3 at 30, jLabel4 at 52, and the
        // link jLabel9 at 74, directly under its heading.
        jPanel1.add(jLabel1, new XYConstraints(57, 8, 300, 22));
        jPanel1.add(jLabel3, new XYConstraints(57, 30, 410, 22));
        jPanel1.add(jLabel4, new XYConstraints(57, 52, 510, 22));
        // The notice keeps y 166, as in Dialog_About, which leaves an empty band between 96, where
        // jLabel9 ends, and 166.
        jPanel1.add(jTextArea1, new XYConstraints(57, 166, 500, 64));
        jPanel1.add(jLabel9, new XYConstraints(57, 74, 168, 22));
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
     * The close box, the OK adapter and actionPerformed all end here. It requests a garbage
     * collection, then dispose releases the native window.
     */
    void cancel()
    {
        System.gc();
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        // The comparison is by identity; events from any other source are ignored.
        if(e.getSource() == jButtonOK)
        {
            cancel();
        }
    }


    void jButtonOK_actionPerformed(ActionEvent e)
    {
        cancel();
    }

    void jLabel9_mouseClicked(MouseEvent e)
    {
        // The command uses jLabel9's current text, which is the DialogAboutLabel9 resource string,
        // not the literal from jbInit.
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
                // Runtime.exec(String) splits the command on whitespace, so any space in the label
                // text yields extra arguments to explorer.
                url = new StringBuffer("explorer ").append(url).toString();
                Runtime runtime = Runtime.getRuntime();
                try
                {
                    runtime.exec(url);
                }
                catch(IOException ioe)
                {
                    // A launch failure is only printed. Unlisted values fall out of the switch
                    // without any action.
                    ioe.printStackTrace();
                }
                break;
        }
    }

    void jLabel9_mouseEntered(MouseEvent e)
    {
        // e.getComponent() is the label the pointer entered, so the hand cursor applies only
        // there.
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        Component component = e.getComponent();
        component.setCursor(cursor);
    }

    void jLabel9_mouseExited(MouseEvent e)
    {
        // Puts back the default cursor when the pointer leaves, undoing mouseEntered.
        Cursor cursor = Cursor.getDefaultCursor();
        Component component = e.getComponent();
        component.setCursor(cursor);
    }


}
