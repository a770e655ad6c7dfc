/*
 * An ActionListener that passes every event it receives to jButtonOK_actionPerformed of the
 * Dialog_About it was built with.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_About_jButtonOK_actionAdapter implements ActionListener
{
    private Dialog_About adaptee;

    Dialog_About_jButtonOK_actionAdapter(Dialog_About adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOK_actionPerformed(e);
    }
}
