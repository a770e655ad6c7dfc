/*
 * An ActionListener that passes every event it receives, unchanged, to jButtonOK_actionPerformed
 * of the Dialog_PagerSettings it was built with.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_PagerSettings_jButtonOK_actionAdapter implements ActionListener
{
    private Dialog_PagerSettings adaptee;

    Dialog_PagerSettings_jButtonOK_actionAdapter(Dialog_PagerSettings adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOK_actionPerformed(e);
    }
}
