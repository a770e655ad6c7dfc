/*
 * An ActionListener that passes every event it receives, unchanged, to
 * jButtonCancel_actionPerformed of the Dialog_PagerSettings it was built with.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_PagerSettings_jButtonCancel_actionAdapter implements ActionListener
{
    private Dialog_PagerSettings adaptee;

    Dialog_PagerSettings_jButtonCancel_actionAdapter(Dialog_PagerSettings adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
