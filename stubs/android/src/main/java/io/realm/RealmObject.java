// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

import java.util.Collections;

/**
 * Base of the stored classes. An object is managed once the store holds it (the store then hands
 * out this very instance, so field writes in a transaction are the writes to the data), and stops
 * being valid once deleted.
 */
public abstract class RealmObject implements RealmModel {
  transient RealmStore realmStore;
  transient boolean realmDeleted;

  public final boolean isValid() {
    return !realmDeleted;
  }

  public final boolean isManaged() {
    return realmStore != null;
  }

  public final Realm getRealm() {
    if (realmStore == null) {
      throw new IllegalStateException("This object is not managed by a Realm.");
    }
    Realm realm = realmStore.local.get();
    if (realm == null) {
      throw new IllegalStateException("No open Realm on this thread.");
    }
    return realm;
  }

  public final void deleteFromRealm() {
    if (realmStore == null || realmDeleted) {
      throw new IllegalStateException("Only valid managed objects can be deleted.");
    }
    realmStore.checkWrite();
    realmStore.delete(Collections.singletonList(this));
  }

  public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
    addChangeListener((E) this, listener);
  }

  public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
    addChangeListener((E) this, listener);
  }

  public final void removeAllChangeListeners() {
    removeAllChangeListeners(this);
  }

  public static <E extends RealmModel> boolean isValid(E object) {
    return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
  }

  public static <E extends RealmModel> boolean isManaged(E object) {
    return object instanceof RealmObject && ((RealmObject) object).isManaged();
  }

  public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
    managed(object).realmStore.addListener(object, listener);
  }

  public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
    managed(object).realmStore.addListener(object, listener);
  }

  public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<E> listener) {
    managed(object).realmStore.removeListener(object, listener);
  }

  public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
    managed(object).realmStore.removeListener(object, listener);
  }

  public static <E extends RealmModel> void removeAllChangeListeners(E object) {
    managed(object).realmStore.removeListener(object, null);
  }

  private static RealmObject managed(RealmModel object) {
    if (!isManaged(object)) {
      throw new IllegalArgumentException("Only managed objects can be observed.");
    }
    return (RealmObject) object;
  }
}
