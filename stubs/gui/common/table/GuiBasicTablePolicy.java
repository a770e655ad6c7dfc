// Stand-in for a Swing table library, which is not served: the ordered column specs of a table.
package gui.common.table;

import java.util.ArrayList;
import java.util.List;

/** The columns of a table, in model order. */
public class GuiBasicTablePolicy {
    private final List<GuiColumnSpec> specs = new ArrayList<>();

    public GuiBasicTablePolicy() {
    }

    public void addColumnSpec(GuiColumnSpec spec) {
        specs.add(spec);
    }

    /** The spec of model column index (a GuiColumnSpec). */
    public Object getColumnSpec(int index) {
        return specs.get(index);
    }

    public int getColumnCount() {
        return specs.size();
    }
}
