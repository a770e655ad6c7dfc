// Stand-in for a Swing table library, which is not served: a table model over an array of row
// objects, with the columns of a table policy.
package gui.common.table;

import javax.swing.table.AbstractTableModel;

/**
 * Row r, column c holds row r's field value for the id of spec c; a row that is not a
 * GuiRowData shows its toString in every column. Column names are the specs' captions.
 */
public class GuiArrayTableModel extends AbstractTableModel {
    private GuiBasicTablePolicy policy = new GuiBasicTablePolicy();
    private Object[] rows = new Object[0];

    public GuiArrayTableModel() {
    }

    public void setTablePolicy(GuiBasicTablePolicy policy) {
        this.policy = policy == null ? new GuiBasicTablePolicy() : policy;
        fireTableStructureChanged();
    }

    public void setDataSource(Object[] rows) {
        this.rows = rows == null ? new Object[0] : rows;
        fireTableDataChanged();
    }

    public Object getRow(int row) {
        return rows[row];
    }

    private GuiColumnSpec spec(int column) {
        return (GuiColumnSpec) policy.getColumnSpec(column);
    }

    public int getRowCount() {
        return rows.length;
    }

    public int getColumnCount() {
        return policy.getColumnCount();
    }

    public String getColumnName(int column) {
        return spec(column).getCaption();
    }

    public Object getValueAt(int row, int column) {
        Object data = rows[row];
        if (data instanceof GuiRowData) {
            return ((GuiRowData) data).getFieldValue((String) spec(column).getId());
        }
        return String.valueOf(data);
    }
}
