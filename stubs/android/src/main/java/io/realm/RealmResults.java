// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The live result of a query: it runs the query again once the store has changed (within a
 * transaction, on each size or iteration); iterators walk a snapshot.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
  private final RealmQuery<E> query;
  private List<E> rows;
  private long version = -1;

  RealmResults(RealmQuery<E> query) {
    this.query = query;
  }

  List<E> rows(boolean always) {
    RealmStore store = query.realm.store;
    if (rows == null || version != store.version || (always && store.inTransaction())) {
      version = store.version;
      rows = query.evaluate();
    }
    return rows;
  }

  @Override
  public E get(int index) {
    return rows(false).get(index);
  }

  @Override
  public int size() {
    return rows(true).size();
  }

  @Override
  public Iterator<E> iterator() {
    return new ArrayList<>(rows(true)).iterator();
  }

  public boolean isLoaded() {
    return true;
  }

  public boolean isValid() {
    return !query.realm.isClosed();
  }

  public boolean isManaged() {
    return true;
  }

  public boolean deleteAllFromRealm() {
    query.realm.checkInTransaction();
    List<E> all = rows(true);
    query.realm.store.delete(new ArrayList<>(all));
    return !all.isEmpty();
  }

  public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
    query.realm.store.addListener(this, listener);
  }

  public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
    query.realm.store.addListener(this, listener);
  }

  public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
    query.realm.store.removeListener(this, listener);
  }

  public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
    query.realm.store.removeListener(this, listener);
  }

  public void removeAllChangeListeners() {
    query.realm.store.removeListener(this, null);
  }
}
