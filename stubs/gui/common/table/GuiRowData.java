// Stand-in for a Swing table library, which is not served: a row object of a GuiArrayTableModel.
package gui.common.table;

/** A row that answers the value of each column by the column spec's id. */
public interface GuiRowData {
    Object getFieldValue(String id);
}
