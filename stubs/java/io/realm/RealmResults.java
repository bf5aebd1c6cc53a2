// Stand-in for the Realm database (io.realm), whose native engine cannot load on the JVM: only what this app calls, kept in memory.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects that a query found.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
