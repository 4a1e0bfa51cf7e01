// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

import android.content.Context;
import android.os.Looper;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A thread's handle on the store of a configuration. getInstance hands a thread the same instance
 * and counts the references; the last close closes it.
 */
public class Realm implements Closeable {
  static Context applicationContext;

  final RealmStore store;
  final RealmConfiguration configuration;
  private int references;
  private boolean inTransaction;

  private Realm(RealmStore store, RealmConfiguration configuration) {
    this.store = store;
    this.configuration = configuration;
  }

  public interface Transaction {
    void execute(Realm realm);
  }

  public static synchronized void init(Context context) {
    applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static Realm getInstance(RealmConfiguration configuration) {
    RealmStore store = RealmStore.of(configuration.name);
    // Instances are looked up by configuration name only, so a second configuration with the same
    // name reuses the first instance and its configuration. Real Realm throws instead when two
    // different configurations open the same file.
    Realm realm = store.local.get();
    if (realm == null) {
      realm = new Realm(store, configuration);
      store.local.set(realm);
    }
    realm.references++;
    return realm;
  }

  public static int getLocalInstanceCount(RealmConfiguration configuration) {
    Realm realm = RealmStore.of(configuration.name).local.get();
    return realm == null ? 0 : realm.references;
  }

  public boolean isClosed() {
    return references <= 0;
  }

  @Override
  public void close() {
    checkOpen();
    if (--references == 0) {
      if (inTransaction) {
        cancelTransaction();
      }
      store.local.remove();
    }
  }

  /**
   * The only check here is that the instance is open. Real Realm also throws IllegalStateException
   * when an instance is used from a thread other than its own; this stub does not.
   */
  void checkOpen() {
    if (isClosed()) {
      throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }
  }

  public boolean isInTransaction() {
    return inTransaction;
  }

  public void beginTransaction() {
    checkOpen();
    if (inTransaction) {
      throw new IllegalStateException("The Realm is already in a write transaction.");
    }
    if (!configuration.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Running transactions on the UI thread has been disabled.");
    }
    store.begin();
    inTransaction = true;
  }

  public void commitTransaction() {
    checkInTransaction();
    inTransaction = false;
    store.commit();
  }

  public void cancelTransaction() {
    checkInTransaction();
    inTransaction = false;
    store.cancel();
  }

  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try {
      transaction.execute(this);
      commitTransaction();
    } catch (RuntimeException | Error e) {
      if (inTransaction) {
        cancelTransaction();
      }
      throw e;
    }
  }

  void checkInTransaction() {
    checkOpen();
    if (!inTransaction) {
      throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }
  }

  /** Commits of every thread are visible at once in the shared store; nothing is left to load. */
  public void refresh() {
    checkOpen();
    if (inTransaction) {
      throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
    }
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    checkOpen();
    return new RealmQuery<>(this, clazz);
  }

  public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
    checkInTransaction();
    return clazz.cast(store.create(clazz, primaryKeyValue));
  }

  public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
    checkInTransaction();
    return (E) store.copyToStore((RealmObject) object, new IdentityHashMap<>());
  }

  public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
    checkInTransaction();
    IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
    List<E> managed = new ArrayList<>();
    for (E object : objects) {
      managed.add((E) store.copyToStore((RealmObject) object, done));
    }
    return managed;
  }

  public <E extends RealmModel> E copyFromRealm(E object) {
    checkOpen();
    return (E) store.detach(object, new IdentityHashMap<>());
  }

  public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
    checkOpen();
    IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
    List<E> copies = new ArrayList<>();
    for (E object : objects) {
      copies.add((E) store.detach(object, done));
    }
    return copies;
  }

  public void deleteAll() {
    checkInTransaction();
    store.deleteAll();
  }

  /** Removes the change listeners registered on this thread's instance. */
  public void removeAllChangeListeners() {
    checkOpen();
    store.removeListeners(this);
  }
}
