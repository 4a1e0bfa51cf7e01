// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list field of a stored class. Unmanaged it is a plain list; managed (held by a managed object)
 * it changes only in a transaction and stores the objects added to it.
 */
public class RealmList<E> extends AbstractList<E> implements RandomAccess {
  final List<E> items = new ArrayList<>();
  RealmStore store;
  RealmObject owner;

  public RealmList() {
  }

  RealmList(RealmStore store, RealmObject owner) {
    this.store = store;
    this.owner = owner;
  }

  private E adopt(E element) {
    if (store == null) {
      return element;
    }
    store.checkWrite();
    modCount++;
    return element instanceof RealmObject ? (E) store.copyToStore((RealmObject) element, new java.util.IdentityHashMap<>()) : element;
  }

  @Override
  public E get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public E set(int index, E element) {
    return items.set(index, adopt(element));
  }

  @Override
  public void add(int index, E element) {
    items.add(index, adopt(element));
  }

  @Override
  public E remove(int index) {
    if (store != null) {
      store.checkWrite();
      modCount++;
    }
    return items.remove(index);
  }

  public boolean isManaged() {
    return store != null;
  }

  public boolean isValid() {
    return owner == null || owner.isValid();
  }

  public boolean isLoaded() {
    return true;
  }

  public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
    managed().addListener(this, listener);
  }

  public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
    managed().addListener(this, listener);
  }

  public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
    managed().removeListener(this, listener);
  }

  public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
    managed().removeListener(this, listener);
  }

  public void removeAllChangeListeners() {
    managed().removeListener(this, null);
  }

  private RealmStore managed() {
    if (store == null) {
      throw new IllegalStateException("Only managed lists can be observed.");
    }
    return store;
  }
}
