// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: one table of a
// realm. Rows keep the index they were given when added, so deleting a row moves no other row.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Table implements Serializable {

    final ImplicitTransaction transaction;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    /**
     * The table each LINK_LIST column links to, null for the other columns.
     */
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final Map<Long, Row> rows = new LinkedHashMap<Long, Row>();
    private long nextIndex;

    Table(ImplicitTransaction transaction, String name) {
        this.transaction = transaction;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /**
     * -1 when the table has no column of that name.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long addColumn(ColumnType type, String columnName) {
        return addColumnLink(type, columnName, null);
    }

    public long addColumnLink(ColumnType type, String columnName, Table table) {
        columnNames.add(columnName);
        columnTypes.add(type);
        linkTargets.add(table);
        return columnNames.size() - 1;
    }

    /**
     * The models have no primary key, and "" names none, so there is nothing to keep.
     */
    public void setPrimaryKey(String columnName) {
    }

    /**
     * Adds a row holding "", 0, false, the epoch date and empty link lists.
     */
    public Row addEmptyRow() {
        transaction.checkWrite();
        Object[] values = new Object[columnTypes.size()];
        Row row = new Row(this, nextIndex++, values);
        for (int i = 0; i < values.length; i++) {
            switch (columnTypes.get(i)) {
                case STRING:
                    values[i] = "";
                    break;
                case BOOLEAN:
                    values[i] = false;
                    break;
                case LINK_LIST:
                    values[i] = new LinkView(linkTargets.get(i));
                    break;
                default:
                    values[i] = 0L;
            }
        }
        rows.put(row.getIndex(), row);
        return row;
    }

    /**
     * The row added with that index, or null when it has been deleted.
     */
    public Row getRow(long index) {
        return rows.get(index);
    }

    public List<Row> getRows() {
        return new ArrayList<Row>(rows.values());
    }

    /**
     * Deletes the row and every link to it from the link lists of this realm.
     */
    public void remove(long index) {
        transaction.checkWrite();
        Row row = rows.remove(index);
        for (Table table : transaction.tables.values()) {
            for (Row other : table.rows.values()) {
                for (Object value : other.values) {
                    if (value instanceof LinkView) {
                        ((LinkView) value).rows.removeAll(Collections.singleton(row));
                    }
                }
            }
        }
    }

    Map<Row, Object[]> copyRows() {
        Map<Row, Object[]> copy = new LinkedHashMap<Row, Object[]>();
        for (Row row : rows.values()) {
            Object[] values = row.values.clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof LinkView) {
                    values[i] = new ArrayList<Row>(((LinkView) values[i]).rows);
                }
            }
            copy.put(row, values);
        }
        return copy;
    }

    /**
     * Puts back the rows copyRows took, with their values and links; null leaves no row.
     */
    @SuppressWarnings("unchecked")
    void restoreRows(Map<Row, Object[]> copy) {
        rows.clear();
        if (copy == null) {
            return;
        }
        for (Map.Entry<Row, Object[]> entry : copy.entrySet()) {
            Row row = entry.getKey();
            Object[] values = entry.getValue();
            for (int i = 0; i < values.length; i++) {
                if (row.values[i] instanceof LinkView) {
                    List<Row> links = ((LinkView) row.values[i]).rows;
                    links.clear();
                    links.addAll((List<Row>) values[i]);
                } else {
                    row.values[i] = values[i];
                }
            }
            rows.put(row.getIndex(), row);
        }
    }
}
