package manager2.table.model;

/**
 * Gives the rows of a table.
 */
public interface DataHandler {
    /**
     * The shown implementation returns an empty array, never null, when there are no rows.
     */
    Object[] createGuiDataSource();
}
