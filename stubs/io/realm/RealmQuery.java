// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: a query over a
// model's table, over results or over a list. A field name may be a link path such as
// "persons.filepath", which matches when any linked object has the value.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    final Class<E> clazz;
    /**
     * What the query filters: these results, else this list, else the whole table.
     */
    private final RealmResults<E> results;
    private final LinkView view;
    private final List<String[]> conditions = new ArrayList<String[]>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null, null);
    }

    RealmQuery(RealmResults<E> results) {
        this(results.query.realm, results.query.clazz, results, null);
    }

    RealmQuery(RealmList<E> list) {
        this(list.realm, list.clazz, null, list.view);
    }

    private RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> results, LinkView view) {
        this.realm = realm;
        this.clazz = clazz;
        this.results = results;
        this.view = view;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[] {fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(this, null, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        return new RealmResults<E>(this, fieldName, sortAscending);
    }

    /**
     * null when nothing matches.
     */
    public E findFirst() {
        List<Row> rows = rows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    /**
     * The matching rows as the data stands now, in the order of what the query filters.
     */
    List<Row> rows() {
        List<Row> source = results != null ? results.rows() : view != null ? view.getRows() : realm.getTable(clazz).getRows();
        List<Row> rows = new ArrayList<Row>();
        for (Row row : source) {
            boolean match = true;
            for (String[] condition : conditions) {
                match = match && matches(row, condition[0].split("\\."), 0, condition[1]);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean matches(Row row, String[] path, int step, String value) {
        long columnIndex = row.getTable().getColumnIndex(path[step]);
        if (step == path.length - 1) {
            return row.getString(columnIndex).equals(value);
        }
        for (Row linked : row.getLinkList(columnIndex).getRows()) {
            if (matches(linked, path, step + 1, value)) {
                return true;
            }
        }
        return false;
    }
}
