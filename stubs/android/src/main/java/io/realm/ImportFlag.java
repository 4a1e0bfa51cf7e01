// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

/** Copy options; the store compares field values at commit, so only changed objects notify. */
public enum ImportFlag {
  CHECK_SAME_VALUES_BEFORE_SET
}
