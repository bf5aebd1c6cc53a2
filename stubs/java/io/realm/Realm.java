// Stand-in for the Realm database (io.realm), whose native engine cannot load on the JVM: only what this app calls, kept in memory.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The default database of the app, held in memory: Realm.init opens a new, empty one, as on a
 * fresh install, and copyToRealm stores a copy of an object, so later changes to it are not stored.
 */
public class Realm {
    private static Realm sDefaultInstance;

    private final List<RealmObject> mStored = new ArrayList<>();

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        sDefaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (sDefaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return sDefaultInstance;
    }

    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        E copy = copyOf(object);
        mStored.add(copy);
        return copy;
    }

    public synchronized <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>(mStored), clazz);
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        try {
            E copy = (E) object.getClass().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass(), e);
        }
    }
}
