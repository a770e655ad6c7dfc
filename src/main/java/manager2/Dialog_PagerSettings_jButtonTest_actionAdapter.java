/*
 * An ActionListener that passes every event it receives, unchanged, to jButtonTest_actionPerformed
 * of the Dialog_PagerSettings it was built with.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_PagerSettings_jButtonTest_actionAdapter implements ActionListener
{
    private Dialog_PagerSettings adaptee;

    Dialog_PagerSettings_jButtonTest_actionAdapter(Dialog_PagerSettings adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonTest_actionPerformed(e);
    }
}
