// Stand-in for a Swing table library, which is not served: one column of a table policy.
package gui.common.table;

/** A column: its id (the field id asked of each row), its caption and its width in pixels. */
public class GuiColumnSpec {
    private final Object id;
    private String caption;
    private final int width;

    public GuiColumnSpec(Object id, String caption, int width) {
        this.id = id;
        this.caption = caption;
        this.width = width;
    }

    public Object getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getWidth() {
        return width;
    }
}
