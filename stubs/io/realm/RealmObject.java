// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: the base of the
// models. A stored object is an instance of its model's proxy, bound to a row of a realm.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    /**
     * Deletes the object's row, and the links to it, inside the realm's write transaction.
     */
    public void removeFromRealm() {
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }

    /**
     * False for an object never stored, and for one whose row was deleted.
     */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
