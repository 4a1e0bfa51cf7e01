// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

/** What happened to an observed object in a commit. */
public interface ObjectChangeSet {
  boolean isDeleted();

  /** The names of the object's own fields that the commit changed. */
  String[] getChangedFields();
}
