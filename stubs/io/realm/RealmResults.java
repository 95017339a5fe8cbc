// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: the live results
// of a query. Each read runs the query again, so the results follow later changes.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final RealmQuery<E> query;
    /**
     * null keeps the order of what the query filters.
     */
    private String sortField;
    private boolean sortAscending;

    RealmResults(RealmQuery<E> query, String sortField, boolean sortAscending) {
        this.query = query;
        this.sortField = sortField;
        this.sortAscending = sortAscending;
    }

    @Override
    public E get(int location) {
        return query.realm.get(query.clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return get(0);
    }

    /**
     * Sorts by a String, Date, boolean or number field from now on.
     */
    public void sort(String fieldName, boolean sortAscending) {
        this.sortField = fieldName;
        this.sortAscending = sortAscending;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<E>(this);
    }

    List<Row> rows() {
        List<Row> rows = query.rows();
        if (sortField != null && !rows.isEmpty()) {
            final long columnIndex = query.realm.getTable(query.clazz).getColumnIndex(sortField);
            Collections.sort(rows, new Comparator<Row>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(Row row1, Row row2) {
                    int order = value(row1, columnIndex).compareTo(value(row2, columnIndex));
                    return sortAscending ? order : -order;
                }
            });
        }
        return rows;
    }

    private static Comparable value(Row row, long columnIndex) {
        switch (row.getTable().getColumnType(columnIndex)) {
            case STRING:
                return row.getString(columnIndex);
            case BOOLEAN:
                return row.getBoolean(columnIndex);
            case DATE:
                return row.getDate(columnIndex);
            default:
                return row.getLong(columnIndex);
        }
    }
}
