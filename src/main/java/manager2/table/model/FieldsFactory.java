/*
 * Builds the device table's column policy from the column order and widths saved in FieldsConfig,
 * falling back to the built-in order and widths, and keeps that policy so its captions can later
 * be refreshed from the resources. For example FIELDS "Status,Locus,Foo" gives a Status column,
 * then a Locus column, each with its saved width or else 160 and 220, and drops Foo.
 */
package manager2.table.model;

import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import manager2.mautil;

/**
 * The device table's columns: their ids, captions and widths, in the saved order.
 */
public class FieldsFactory {
    /**
     * Parallel arrays: entry i of each describes one known column.
     */
    private static final String[] IDS = {"Locus", "IPAddress", "Status", "Load", "Link"};
    private static final String[] CAPTION_KEYS = {"RootTable_ColumnName1", "IPAddress", "Dialog_AutoSearch_Status", "MainLayout5Load", "Link"};
    private static final int[] WIDTHS = {220, 120, 160, 60, 50};

    private static GuiBasicTablePolicy policy = null;

    public static GuiBasicTablePolicy createTablePolicy() {
        policy = new GuiBasicTablePolicy();
        String fields = FieldsConfig.instance.get("FIELDS");
        // A missing or empty FIELDS gives all five columns in the built-in order.
        String[] order = (fields == null || "".equals(fields)) ? IDS : mautil.tool.splitString(fields, ",");
        for (int i = 0; i < order.length; i++) {
            int known = indexOf(order[i]);
            if (known != -1) {
                policy.addColumnSpec(new GuiColumnSpec(IDS[known], mautil.getResourceMsg(CAPTION_KEYS[known]),
                    FieldsConfig.instance.getFieldWidth(IDS[known], WIDTHS[known])));
            }
        }
        return policy;
    }

    private static int indexOf(String id) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i].equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Takes the captions of the columns anew from the resources. */
    public static void updateColumnSpecs() {
        // Does nothing before createTablePolicy has run.
        for (int i = 0; policy != null && i < policy.getColumnCount(); i++) {
            GuiColumnSpec spec = (GuiColumnSpec) policy.getColumnSpec(i);
            spec.setCaption(getFieldCaption(spec));
        }
    }

    public static String getFieldCaption(GuiColumnSpec spec) {
        int known = indexOf((String) spec.getId());
        // An id outside IDS is shown as its own text.
        return known == -1 ? String.valueOf(spec.getId()) : mautil.getResourceMsg(CAPTION_KEYS[known]);
    }
}
