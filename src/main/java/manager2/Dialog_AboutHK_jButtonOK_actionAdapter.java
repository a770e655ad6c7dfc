/*
 * An ActionListener that passes every event it receives to jButtonOK_actionPerformed of the
 * Dialog_AboutHK it was built with.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_AboutHK_jButtonOK_actionAdapter implements ActionListener
{
    private Dialog_AboutHK adaptee;

    Dialog_AboutHK_jButtonOK_actionAdapter(Dialog_AboutHK adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOK_actionPerformed(e);
    }
}
