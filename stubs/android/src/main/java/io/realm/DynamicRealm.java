// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

/** The schema-less view a migration receives; the in-memory store keeps no file to migrate. */
public final class DynamicRealm {
  private DynamicRealm() {
  }
}
