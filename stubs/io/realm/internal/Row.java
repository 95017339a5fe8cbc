// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: one row of a
// table, read and written by a model's proxy. A date is kept as its milliseconds.
package io.realm.internal;

import java.io.Serializable;
import java.util.Date;

public class Row implements Serializable {

    private final Table table;
    private final long index;
    final Object[] values;

    Row(Table table, long index, Object[] values) {
        this.table = table;
        this.index = index;
        this.values = values;
    }

    public Table getTable() {
        return table;
    }

    /**
     * The index the row was given when it was added; it stays the same while the row exists.
     */
    public long getIndex() {
        return index;
    }

    /**
     * False once the row is deleted, or when a cancelled write had added it.
     */
    public boolean isAttached() {
        return table.getRow(index) == this;
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) get(columnIndex);
    }

    public Date getDate(long columnIndex) {
        return new Date((Long) get(columnIndex));
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        if (value == null) {
            throw new IllegalArgumentException("Null String is not allowed.");
        }
        set(columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }

    public void setDate(long columnIndex, Date date) {
        set(columnIndex, date.getTime());
    }

    private Object get(long columnIndex) {
        if (!isAttached()) {
            throw new IllegalStateException("Row/Object is no longer valid to operate on. Was it deleted?");
        }
        return values[(int) columnIndex];
    }

    private void set(long columnIndex, Object value) {
        table.transaction.checkWrite();
        get(columnIndex);
        values[(int) columnIndex] = value;
    }
}
