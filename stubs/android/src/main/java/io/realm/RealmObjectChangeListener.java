// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
  void onChange(T t, ObjectChangeSet changeSet);
}
