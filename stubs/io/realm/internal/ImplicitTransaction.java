// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: the tables of one
// realm and its write transaction. A write keeps a copy of every row taken when it begins, so a
// rollback can put the rows back as they were.
package io.realm.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImplicitTransaction implements Serializable {

    final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    /**
     * The rows of each table as they were when the write began; null outside a write.
     */
    private transient Map<Table, Map<Row, Object[]>> snapshot;

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the table of that name, making an empty one when there is none.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public void promoteToWrite() {
        if (snapshot != null) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        snapshot = new HashMap<Table, Map<Row, Object[]>>();
        for (Table table : tables.values()) {
            snapshot.put(table, table.copyRows());
        }
    }

    public void commitAndContinueAsRead() {
        checkWrite();
        snapshot = null;
    }

    /**
     * Tables made during the write are left empty.
     */
    public void rollbackAndContinueAsRead() {
        checkWrite();
        for (Table table : tables.values()) {
            table.restoreRows(snapshot.get(table));
        }
        snapshot = null;
    }

    void checkWrite() {
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
