// Stand-in for a Swing table library, which is not served: a JTable that takes its columns from a
// table policy and sorts through a GuiBasicSortableTableModel.
package gui.common;

import gui.common.table.GuiBasicSortableTableModel;
import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * A table whose columns come from a GuiBasicTablePolicy, given to its GuiBasicSortableTableModel
 * whether the policy is set before or after the model. A click on a column header sorts on that
 * column, ascending; a second click on the same header reverses the order. Data changes keep the
 * columns, with their order and widths.
 */
public class GuiTable extends JTable {
    private GuiBasicTablePolicy policy;

    public GuiTable() {
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int column = getTableHeader().columnAtPoint(e.getPoint());
                if (column >= 0 && getModel() instanceof GuiBasicSortableTableModel) {
                    GuiBasicSortableTableModel model = (GuiBasicSortableTableModel) getModel();
                    int index = convertColumnIndexToModel(column);
                    boolean ascending = index != model.getSortingColumn() || !model.isAscending();
                    model.sortByColumn(index, ascending);
                }
            }
        });
    }

    // This table shows no row count or row numbers and has no column dialog: these do nothing.
    public void setRowCountVisible(boolean visible) {
    }

    public void setRowNumberVisible(boolean visible) {
    }

    public void setCustomizable(boolean customizable) {
    }

    public void setTablePolicy(GuiBasicTablePolicy policy) {
        this.policy = policy;
        if (policy != null && getModel() instanceof GuiBasicSortableTableModel) {
            ((GuiBasicSortableTableModel) getModel()).setTablePolicy(policy);
            applyColumnWidths();
        }
    }

    public void setModel(TableModel model) {
        if (policy != null && model instanceof GuiBasicSortableTableModel) {
            ((GuiBasicSortableTableModel) model).setTablePolicy(policy);
        }
        super.setModel(model);
        applyColumnWidths();
    }

    /** Sorts on view column column: order 1 descending, 0 ascending. */
    public void setSortingColumn(int column, int order) {
        if (getModel() instanceof GuiBasicSortableTableModel) {
            ((GuiBasicSortableTableModel) getModel()).sortByColumn(convertColumnIndexToModel(column),
                    order != 1);
        }
    }

    private void applyColumnWidths() {
        if (policy == null) {
            return;
        }
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            TableColumn column = getColumnModel().getColumn(i);
            if (column.getModelIndex() < policy.getColumnCount()) {
                int width = ((GuiColumnSpec) policy.getColumnSpec(column.getModelIndex())).getWidth();
                if (width > 0) {
                    column.setPreferredWidth(width);
                    column.setWidth(width);
                }
            }
        }
    }
}
