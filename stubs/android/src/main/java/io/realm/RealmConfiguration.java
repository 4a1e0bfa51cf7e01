// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

/**
 * Names the store a Realm opens; configurations with the same name share their data. The schema
 * version, migration and flags are kept as given: the in-memory store has no file to migrate.
 */
public class RealmConfiguration {
  final String name;
  final long schemaVersion;
  final RealmMigration migration;
  final boolean deleteRealmIfMigrationNeeded;
  final boolean allowWritesOnUiThread;

  private RealmConfiguration(Builder builder) {
    name = builder.name;
    schemaVersion = builder.schemaVersion;
    migration = builder.migration;
    deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    allowWritesOnUiThread = builder.allowWritesOnUiThread;
  }

  public static class Builder {
    private String name = "default.realm";
    private long schemaVersion;
    private RealmMigration migration;
    private boolean deleteRealmIfMigrationNeeded;
    private boolean allowWritesOnUiThread;

    public Builder() {
      if (Realm.applicationContext == null) {
        throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
      }
    }

    public Builder schemaVersion(long schemaVersion) {
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    public Builder deleteRealmIfMigrationNeeded() {
      this.deleteRealmIfMigrationNeeded = true;
      return this;
    }

    public Builder allowWritesOnUiThread(boolean allow) {
      this.allowWritesOnUiThread = allow;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(this);
    }
  }
}
