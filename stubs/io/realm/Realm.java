// A small stand-in for Realm's library (Realm Java 0.80), which can't run here: a realm is a set of
// tables kept in memory and written, at each commit, to the file of its name in the app's files
// directory (a Java object stream of its tables).
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class Realm {

    private static final Map<String, Realm> realms = new HashMap<String, Realm>();

    private final File file;
    private ImplicitTransaction transaction;
    /**
     * The table of each model class this realm has used, made and checked by its proxy.
     */
    private final Map<Class<? extends RealmObject>, Table> tables = new HashMap<Class<? extends RealmObject>, Table>();
    /**
     * The file as this instance last wrote or read it.
     */
    private long lastModified;
    private long length;
    /**
     * The getInstance calls not yet matched by a close; the instance closes when none is left.
     */
    private int references;
    private boolean closed;

    private Realm(File file) {
        this.file = file;
    }

    /**
     * Returns the one instance for the file. The file is read again when it changed since this
     * instance last wrote or read it, as a restore from a backup does.
     */
    public static synchronized Realm getInstance(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        Realm realm = realms.get(file.getAbsolutePath());
        if (realm == null) {
            realm = new Realm(file);
            realms.put(file.getAbsolutePath(), realm);
        }
        if (realm.transaction == null || file.lastModified() != realm.lastModified || file.length() != realm.length) {
            realm.read();
        }
        realm.references++;
        return realm;
    }

    /**
     * Ends one getInstance's use of the realm. After the last one the instance and its objects
     * can no longer be used, and the next getInstance reads the file into a new instance.
     */
    public void close() {
        synchronized (Realm.class) {
            if (--references == 0) {
                closed = true;
                realms.remove(getPath());
            }
        }
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public long getId() {
        return getPath().hashCode();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        transaction.promoteToWrite();
    }

    /**
     * Keeps the changes and writes the realm to its file.
     */
    public void commitTransaction() {
        transaction.commitAndContinueAsRead();
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(transaction);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RealmException("Could not write " + file, e);
        }
        lastModified = file.lastModified();
        length = file.length();
    }

    /**
     * Undoes every change made since beginTransaction.
     */
    public void cancelTransaction() {
        transaction.rollbackAndContinueAsRead();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Binds a new instance of the class's proxy to the row.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        getTable(clazz);
        try {
            E object = (E) proxyClass(clazz).newInstance();
            object.row = row;
            object.realm = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy for " + clazz, e);
        }
    }

    /**
     * The first time a class is used, its proxy's initTable makes the table when it is missing
     * and its validateTable checks it.
     */
    Table getTable(Class<? extends RealmObject> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            try {
                Class<?> proxy = proxyClass(clazz);
                proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not find the generated proxy class for " + clazz, e);
            }
            table = transaction.getTable("class_" + clazz.getSimpleName());
            tables.put(clazz, table);
        }
        return table;
    }

    private static Class<?> proxyClass(Class<? extends RealmObject> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }

    private void read() {
        tables.clear();
        if (file.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                try {
                    transaction = (ImplicitTransaction) in.readObject();
                } finally {
                    in.close();
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new RealmException("Could not read " + file, e);
            }
        } else {
            transaction = new ImplicitTransaction();
        }
        lastModified = file.lastModified();
        length = file.length();
    }
}
