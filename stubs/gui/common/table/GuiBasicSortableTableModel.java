// Stand-in for a Swing table library, which is not served: a sorted view of a GuiArrayTableModel.
package gui.common.table;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a GuiArrayTableModel, sorted on one column. Like any Swing model, it is changed on
 * the Swing event thread.
 */
public class GuiBasicSortableTableModel extends AbstractTableModel {
    private static final Comparator<Object> BY_TEXT =
            (a, b) -> String.valueOf(a).compareTo(String.valueOf(b));

    private final GuiArrayTableModel model;
    private final Map<Integer, Comparator> comparators = new HashMap<>();
    private Integer[] order = new Integer[0];
    private int sortColumn = -1;
    private boolean ascending = true;

    public GuiBasicSortableTableModel(GuiArrayTableModel model) {
        this.model = model;
    }

    /** Sets (and recreates) the columns at once, so a table built off the event thread has them. */
    public void setTablePolicy(GuiBasicTablePolicy policy) {
        model.setTablePolicy(policy);
        if (sortColumn >= model.getColumnCount()) {
            sortColumn = -1;
        }
        sort();
        fireTableStructureChanged();
    }

    /** Replaces the rows, keeping the current sort; columns are not recreated. */
    public void setDataSource(Object[] rows) {
        model.setDataSource(rows);
        sort();
        fireTableDataChanged();
    }

    /** Compares the cell values of model column column; the default compares their text. */
    public void setColumnComparator(int column, Comparator comparator) {
        comparators.put(column, comparator);
    }

    /** Sorts on model column column, ascending or descending; -1 leaves the rows unsorted. */
    public void sortByColumn(int column, boolean ascending) {
        sortColumn = column;
        this.ascending = ascending;
        sort();
        fireTableDataChanged();
    }

    public int getSortingColumn() {
        return sortColumn;
    }

    public boolean isAscending() {
        return ascending;
    }

    /** The row object at view row row. */
    public Object getRow(int row) {
        return model.getRow(order[row]);
    }

    public int getRowCount() {
        return order.length;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(order[row], column);
    }

    private void sort() {
        Integer[] rows = new Integer[model.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        if (sortColumn >= 0) {
            Comparator<Object> c = comparators.getOrDefault(sortColumn, BY_TEXT);
            Comparator<Integer> byCell = (a, b) -> c.compare(model.getValueAt(a, sortColumn),
                    model.getValueAt(b, sortColumn));
            Arrays.sort(rows, ascending ? byCell : byCell.reversed());
        }
        order = rows;
    }
}
