// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: the stored list of
// links of one row's LINK_LIST column. Removing a link leaves the linked row in its table.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkView implements Serializable {

    private final Table target;
    final List<Row> rows = new ArrayList<Row>();

    LinkView(Table target) {
        this.target = target;
    }

    public long size() {
        return rows.size();
    }

    public Row getRow(long pos) {
        return rows.get((int) pos);
    }

    public List<Row> getRows() {
        return new ArrayList<Row>(rows);
    }

    /**
     * Links the target table's row with that index.
     */
    public void add(long rowIndex) {
        target.transaction.checkWrite();
        rows.add(target.getRow(rowIndex));
    }

    public void remove(long pos) {
        target.transaction.checkWrite();
        rows.remove((int) pos);
    }

    public void clear() {
        target.transaction.checkWrite();
        rows.clear();
    }
}
