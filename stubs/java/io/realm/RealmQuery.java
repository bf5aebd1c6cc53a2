// Stand-in for the Realm database (io.realm), whose native engine cannot load on the JVM: only what this app calls, kept in memory.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over the stored objects of one class.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<RealmObject> mStored;
    private final Class<E> mClass;

    RealmQuery(List<RealmObject> stored, Class<E> clazz) {
        mStored = stored;
        mClass = clazz;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : mStored) {
            if (mClass.isInstance(object)) {
                found.add(mClass.cast(object));
            }
        }
        return new RealmResults<>(found);
    }
}
