// Stand-in for the Realm database (io.realm), whose native engine cannot load on the JVM: only what this app calls, kept in memory.
package io.realm;

/**
 * Base of the classes that Realm stores.
 */
public abstract class RealmObject {
}
