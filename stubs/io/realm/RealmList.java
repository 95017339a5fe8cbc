// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: a live list of the
// objects one row links to. Removing or clearing drops links and leaves the objects stored.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

    final Class<E> clazz;
    final LinkView view;
    final Realm realm;

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    /**
     * Links a stored object of the same realm.
     */
    @Override
    public boolean add(E object) {
        view.add(object.row.getIndex());
        return true;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, view.getRow(location));
    }

    @Override
    public E remove(int location) {
        E removed = get(location);
        view.remove(location);
        return removed;
    }

    @Override
    public void clear() {
        view.clear();
    }

    @Override
    public int size() {
        return (int) view.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<E>(this);
    }
}
