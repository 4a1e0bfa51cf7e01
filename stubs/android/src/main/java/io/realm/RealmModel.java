// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

/** Marks a class whose instances the Realm stores. */
public interface RealmModel {
}
