// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls. RealmStore is its engine, shared by
// the threads that open one configuration:
// - tables of managed objects per class, indexed by @PrimaryKey; @RealmClass(embedded = true)
//   objects live only inside their parent;
// - write transactions hold a lock; commit takes in objects and lists the app assigned to managed
//   fields, compares every managed object with its last committed field values, and calls the
//   change listeners of the results, lists and objects that changed (on the Looper of the thread
//   that added them, or at once on a thread without one); cancel puts the committed values back.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
  private static final Map<String, RealmStore> STORES = new HashMap<>();
  private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

  final ThreadLocal<Realm> local = new ThreadLocal<>();
  volatile long version;
  private final ReentrantLock writeLock = new ReentrantLock();
  private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
  private Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
  /** Last committed field values of each managed object (lists as {list, elements}). */
  private IdentityHashMap<RealmObject, Object[]> committed = new IdentityHashMap<>();
  private final List<Registration> registrations = new CopyOnWriteArrayList<>();
  private Map<Class<?>, List<RealmObject>> tablesAtBegin;
  private Map<Class<?>, Map<Object, RealmObject>> keysAtBegin;
  private final List<RealmObject> created = new ArrayList<>();
  /** The fields each object changed in the last commit. */
  private final IdentityHashMap<RealmObject, String[]> changedFields = new IdentityHashMap<>();

  static synchronized RealmStore of(String name) {
    return STORES.computeIfAbsent(name, n -> new RealmStore());
  }

  // ---- schema ---------------------------------------------------------------------------------

  static final class Schema {
    final Class<?> clazz;
    final Field[] fields;
    final Field primaryKey;
    final boolean embedded;

    Schema(Class<?> clazz) {
      this.clazz = clazz;
      List<Field> list = new ArrayList<>();
      Field key = null;
      for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          // Fields marked with Realm's @Ignore are not skipped here, so they are copied, compared
          // at commit and queried like stored fields; Realm leaves such fields out of its schema.
          if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) {
            continue;
          }
          f.setAccessible(true);
          list.add(f);
          if (f.isAnnotationPresent(PrimaryKey.class)) {
            key = f;
          }
        }
      }
      fields = list.toArray(new Field[0]);
      primaryKey = key;
      RealmClass realmClass = clazz.getAnnotation(RealmClass.class);
      embedded = realmClass != null && realmClass.embedded();
    }

    Field field(String name) {
      for (Field f : fields) {
        if (f.getName().equals(name)) {
          return f;
        }
      }
      throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }
  }

  static Schema schema(Class<?> clazz) {
    return SCHEMAS.computeIfAbsent(clazz, Schema::new);
  }

  static Object get(Field field, Object object) {
    try {
      return field.get(object);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object object, Object value) {
    try {
      field.set(object, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static <T> T instantiate(Class<T> clazz) {
    try {
      java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Class '" + clazz.getName() + "' needs a constructor without arguments.", e);
    }
  }

  // ---- reads ----------------------------------------------------------------------------------

  /** Another thread than the writer's reads the last committed rows, as Realm's readers do. */
  synchronized List<RealmObject> table(Class<?> clazz) {
    boolean reader = tablesAtBegin != null && !writeLock.isHeldByCurrentThread();
    List<RealmObject> table = (reader ? tablesAtBegin : tables).get(clazz);
    return table == null ? new ArrayList<>() : new ArrayList<>(table);
  }

  boolean inTransaction() {
    return writeLock.isLocked();
  }

  /**
   * Plain assignments to a managed object's fields never pass through this check, unlike Realm,
   * whose managed setters throw outside a write transaction; such assignments are picked up by
   * whichever commit runs next.
   */
  void checkWrite() {
    if (!writeLock.isHeldByCurrentThread()) {
      throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }
  }

  // ---- writes ---------------------------------------------------------------------------------

  /** A new managed object of the class, its list fields managed and empty. */
  private synchronized RealmObject newManaged(Class<?> clazz, Object key) {
    Schema schema = schema(clazz);
    RealmObject object = (RealmObject) instantiate(clazz);
    object.realmStore = this;
    for (Field f : schema.fields) {
      if (RealmList.class.isAssignableFrom(f.getType())) {
        set(f, object, new RealmList<>(this, object));
      }
    }
    if (!schema.embedded) {
      if (schema.primaryKey != null) {
        set(schema.primaryKey, object, key);
        keys.computeIfAbsent(clazz, c -> new HashMap<>()).put(key, object);
      }
      tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
    }
    created.add(object);
    version++;
    return object;
  }

  RealmObject create(Class<?> clazz, Object key) {
    Schema schema = schema(clazz);
    if (schema.primaryKey == null || schema.embedded) {
      throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key.");
    }
    synchronized (this) {
      // A duplicate key throws IllegalArgumentException here, where Realm throws its
      // RealmPrimaryKeyConstraintException.
      if (keys.getOrDefault(clazz, Map.of()).containsKey(key)) {
        throw new IllegalArgumentException("Primary key value already exists: " + key);
      }
    }
    return newManaged(clazz, key);
  }

  /**
   * The managed object for the given one: itself when managed here; else the stored object with its
   * primary key, updated from it, or a new managed copy. Linked objects and lists are taken in the
   * same way.
   */
  RealmObject copyToStore(RealmObject source, IdentityHashMap<Object, RealmObject> done) {
    if (source.realmStore == this && !source.realmDeleted) {
      return source;
    }
    if (source.realmDeleted) {
      throw new IllegalArgumentException("Only valid objects can be copied to the Realm.");
    }
    RealmObject target = done.get(source);
    if (target != null) {
      return target;
    }
    Class<?> clazz = source.getClass();
    Schema schema = schema(clazz);
    Object key = schema.primaryKey == null ? null : get(schema.primaryKey, source);
    synchronized (this) {
      target = schema.primaryKey == null || schema.embedded ? null : keys.getOrDefault(clazz, Map.of()).get(key);
    }
    if (target == null) {
      target = newManaged(clazz, key);
    }
    done.put(source, target);
    for (Field f : schema.fields) {
      Object value = get(f, source);
      if (RealmList.class.isAssignableFrom(f.getType())) {
        RealmList<Object> list = (RealmList<Object>) get(f, target);
        List<Object> elements = value == null ? List.of() : new ArrayList<>((List<?>) value);
        list.items.clear();
        for (Object element : elements) {
          list.items.add(element instanceof RealmObject ? copyToStore((RealmObject) element, done) : element);
        }
      } else if (value instanceof RealmObject) {
        set(f, target, copyToStore((RealmObject) value, done));
      } else if (f != schema.primaryKey) {
        set(f, target, value instanceof Date ? new Date(((Date) value).getTime()) : value);
      }
    }
    return target;
  }

  /** An unmanaged deep copy of a managed object. */
  Object detach(Object source, IdentityHashMap<Object, Object> done) {
    if (done.isEmpty() && (!RealmObject.isManaged((RealmModel) source) || !RealmObject.isValid((RealmModel) source))) {
      throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
    }
    Object copy = done.get(source);
    if (copy != null) {
      return copy;
    }
    copy = instantiate(source.getClass());
    done.put(source, copy);
    for (Field f : schema(source.getClass()).fields) {
      Object value = get(f, source);
      if (value instanceof RealmList) {
        RealmList<Object> list = new RealmList<>();
        for (Object element : (RealmList<?>) value) {
          list.items.add(element instanceof RealmObject ? detach(element, done) : element);
        }
        value = list;
      } else if (value instanceof RealmObject) {
        value = detach(value, done);
      } else if (value instanceof Date) {
        value = new Date(((Date) value).getTime());
      }
      set(f, copy, value);
    }
    return copy;
  }

  /** Deletes the objects and the embedded objects inside them; links to them become null. */
  synchronized void delete(List<? extends RealmModel> objects) {
    checkWrite();
    for (RealmModel model : objects) {
      RealmObject object = (RealmObject) model;
      if (object.realmDeleted) {
        continue;
      }
      Class<?> clazz = object.getClass();
      Schema schema = schema(clazz);
      List<RealmObject> table = tables.get(clazz);
      if (table != null) {
        table.remove(object);
      }
      if (schema.primaryKey != null && keys.containsKey(clazz)) {
        keys.get(clazz).remove(get(schema.primaryKey, object));
      }
      markDeleted(object);
    }
    for (List<RealmObject> table : tables.values()) {
      for (RealmObject object : table) {
        dropDeletedLinks(object, new IdentityHashMap<>());
      }
    }
    version++;
  }

  private void markDeleted(RealmObject object) {
    object.realmDeleted = true;
    for (Field f : schema(object.getClass()).fields) {
      Object value = get(f, object);
      if (value instanceof RealmObject && schema(value.getClass()).embedded) {
        markDeleted((RealmObject) value);
      } else if (value instanceof RealmList) {
        for (Object element : (RealmList<?>) value) {
          if (element instanceof RealmObject && schema(element.getClass()).embedded) {
            markDeleted((RealmObject) element);
          }
        }
      }
    }
  }

  private void dropDeletedLinks(RealmObject object, IdentityHashMap<Object, Boolean> seen) {
    if (seen.put(object, true) != null) {
      return;
    }
    for (Field f : schema(object.getClass()).fields) {
      Object value = get(f, object);
      if (value instanceof RealmObject) {
        RealmObject link = (RealmObject) value;
        if (link.realmDeleted) {
          set(f, object, null);
        } else if (schema(link.getClass()).embedded) {
          dropDeletedLinks(link, seen);
        }
      } else if (value instanceof RealmList) {
        List<?> items = ((RealmList<?>) value).items;
        items.removeIf(e -> e instanceof RealmObject && ((RealmObject) e).realmDeleted);
        for (Object element : items) {
          if (element instanceof RealmObject && schema(element.getClass()).embedded) {
            dropDeletedLinks((RealmObject) element, seen);
          }
        }
      }
    }
  }

  synchronized void deleteAll() {
    checkWrite();
    for (List<RealmObject> table : tables.values()) {
      for (RealmObject object : table) {
        markDeleted(object);
      }
    }
    tables = new LinkedHashMap<>();
    keys = new HashMap<>();
    version++;
  }

  // ---- transactions ---------------------------------------------------------------------------

  void begin() {
    writeLock.lock();
    synchronized (this) {
      tablesAtBegin = new LinkedHashMap<>();
      tables.forEach((c, t) -> tablesAtBegin.put(c, new ArrayList<>(t)));
      keysAtBegin = new HashMap<>();
      keys.forEach((c, k) -> keysAtBegin.put(c, new HashMap<>(k)));
      created.clear();
      version++;
    }
  }

  void cancel() {
    synchronized (this) {
      tables = tablesAtBegin;
      keys = keysAtBegin;
      tablesAtBegin = null;
      for (RealmObject object : created) {
        object.realmDeleted = true;
      }
      committed.forEach((object, values) -> {
        object.realmDeleted = false;
        Field[] fields = schema(object.getClass()).fields;
        for (int i = 0; i < fields.length; i++) {
          Object value = values[i];
          if (RealmList.class.isAssignableFrom(fields[i].getType())) {
            Object[] pair = (Object[]) value;
            RealmList<Object> list = (RealmList<Object>) pair[0];
            list.items.clear();
            list.items.addAll(Arrays.asList((Object[]) pair[1]));
            value = list;
          } else if (value instanceof Date) {
            value = new Date(((Date) value).getTime());
          }
          set(fields[i], object, value);
        }
      });
      version++;
    }
    writeLock.unlock();
  }

  void commit() {
    List<Runnable> calls = new ArrayList<>();
    synchronized (this) {
      // Take in what the app assigned to managed fields, and find every managed object.
      IdentityHashMap<RealmObject, Boolean> live = new IdentityHashMap<>();
      for (List<RealmObject> table : new ArrayList<>(tables.values())) {
        for (RealmObject object : new ArrayList<>(table)) {
          takeIn(object, live);
        }
      }
      IdentityHashMap<RealmObject, Boolean> changed = new IdentityHashMap<>();
      IdentityHashMap<RealmObject, Object[]> now = new IdentityHashMap<>();
      changedFields.clear();
      for (RealmObject object : live.keySet()) {
        Object[] values = values(object);
        Object[] before = committed.get(object);
        if (before == null || !sameValues(object, before, values)) {
          changed.put(object, true);
          changedFields.put(object, before == null ? new String[0] : changedFields(object, before, values));
        }
        now.put(object, values);
      }
      for (RealmObject object : committed.keySet()) {
        if (!live.containsKey(object)) {
          object.realmDeleted = true;
          changed.put(object, true);
        }
      }
      for (RealmObject object : created) {
        if (!live.containsKey(object)) {
          object.realmDeleted = true;
        }
      }
      committed = now;
      created.clear();
      tablesAtBegin = null;
      version++;
      IdentityHashMap<Object, Boolean> touched = new IdentityHashMap<>();
      for (Registration registration : registrations) {
        Runnable call = registration.check(changed, touched);
        if (call != null) {
          calls.add(call);
        }
      }
    }
    writeLock.unlock();
    calls.forEach(Runnable::run);
  }

  /** Makes the links and lists of a managed object managed, and collects it and what it embeds. */
  private void takeIn(RealmObject object, IdentityHashMap<RealmObject, Boolean> live) {
    if (live.put(object, true) != null) {
      return;
    }
    Field[] fields = schema(object.getClass()).fields;
    for (int i = 0; i < fields.length; i++) {
      Field f = fields[i];
      Object value = get(f, object);
      if (RealmList.class.isAssignableFrom(f.getType())) {
        RealmList<Object> list = (RealmList<Object>) value;
        // Realm copies an unmanaged list or object into the Realm as soon as it is assigned to a
        // managed field; here the field keeps the unmanaged value until this commit swaps in the
        // managed copy.
        if (list == null || list.store != this || list.owner != object) {
          Object[] before = committed.get(object);
          RealmList<Object> managed = before != null ? (RealmList<Object>) ((Object[]) before[i])[0] : new RealmList<>(this, object);
          List<Object> elements = list == null ? List.of() : new ArrayList<>(list.items);
          managed.items.clear();
          for (Object element : elements) {
            managed.items.add(element instanceof RealmObject ? copyToStore((RealmObject) element, new IdentityHashMap<>()) : element);
          }
          set(f, object, managed);
          list = managed;
        }
        list.items.removeIf(e -> e instanceof RealmObject && ((RealmObject) e).realmDeleted);
        for (Object element : new ArrayList<>(list.items)) {
          if (element instanceof RealmObject) {
            takeIn((RealmObject) element, live);
          }
        }
      } else if (value instanceof RealmObject) {
        RealmObject link = (RealmObject) value;
        if (link.realmDeleted) {
          set(f, object, null);
          continue;
        }
        if (link.realmStore != this) {
          link = copyToStore(link, new IdentityHashMap<>());
          set(f, object, link);
        }
        takeIn(link, live);
      }
    }
  }

  private Object[] values(RealmObject object) {
    Field[] fields = schema(object.getClass()).fields;
    Object[] values = new Object[fields.length];
    for (int i = 0; i < fields.length; i++) {
      Object value = get(fields[i], object);
      if (value instanceof RealmList) {
        value = new Object[] {value, ((RealmList<?>) value).items.toArray()};
      } else if (value instanceof Date) {
        value = new Date(((Date) value).getTime());
      }
      values[i] = value;
    }
    return values;
  }

  private static boolean sameValues(RealmObject object, Object[] a, Object[] b) {
    for (int i = 0; i < a.length; i++) {
      if (a[i] instanceof Object[] && b[i] instanceof Object[]) {
        Object[] x = (Object[]) a[i];
        Object[] y = (Object[]) b[i];
        if (x[0] != y[0] || !sameElements((Object[]) x[1], (Object[]) y[1])) {
          return false;
        }
      } else if (a[i] instanceof RealmObject || b[i] instanceof RealmObject ? a[i] != b[i] : !Objects.equals(a[i], b[i])) {
        return false;
      }
    }
    return true;
  }

  private static String[] changedFields(RealmObject object, Object[] a, Object[] b) {
    Field[] fields = schema(object.getClass()).fields;
    List<String> names = new ArrayList<>();
    for (int i = 0; i < a.length; i++) {
      if (!sameValues(object, new Object[] {a[i]}, new Object[] {b[i]})) {
        names.add(fields[i].getName());
      }
    }
    return names.toArray(new String[0]);
  }

  private static boolean sameElements(Object[] a, Object[] b) {
    if (a.length != b.length) {
      return false;
    }
    for (int i = 0; i < a.length; i++) {
      if (a[i] instanceof RealmObject ? a[i] != b[i] : !Objects.equals(a[i], b[i])) {
        return false;
      }
    }
    return true;
  }

  /** Whether the object, or an object it links to, changed in this commit. */
  private static boolean touched(Object object, IdentityHashMap<RealmObject, Boolean> changed, IdentityHashMap<Object, Boolean> memo) {
    if (!(object instanceof RealmObject)) {
      return false;
    }
    if (changed.containsKey(object)) {
      return true;
    }
    Boolean known = memo.get(object);
    if (known != null) {
      return known;
    }
    memo.put(object, false);
    for (Field f : schema(object.getClass()).fields) {
      Object value = get(f, object);
      if (value instanceof RealmList ? anyTouched((RealmList<?>) value, changed, memo) : touched(value, changed, memo)) {
        memo.put(object, true);
        return true;
      }
    }
    return false;
  }

  private static boolean anyTouched(List<?> list, IdentityHashMap<RealmObject, Boolean> changed, IdentityHashMap<Object, Boolean> memo) {
    for (Object element : list) {
      if (touched(element, changed, memo)) {
        return true;
      }
    }
    return false;
  }

  // ---- change listeners -----------------------------------------------------------------------

  private final class Registration {
    final Object target;
    final Object listener;
    final Realm realm = local.get();
    final Handler handler;
    List<Object> last;

    Registration(Object target, Object listener) {
      this.target = target;
      this.listener = listener;
      Looper looper = Looper.myLooper();
      // Without a Looper the listener runs directly on the committing thread once the commit has
      // released its lock; Realm instead throws IllegalStateException when a change listener is
      // added on a thread without a Looper.
      handler = looper == null ? null : new Handler(looper);
      last = contents();
    }

    List<Object> contents() {
      if (target instanceof RealmResults) {
        return new ArrayList<>(((RealmResults<?>) target).rows(true));
      }
      return target instanceof RealmList ? new ArrayList<>(((RealmList<?>) target).items) : null;
    }

    /** The call to make for this commit, or null when the target did not change. */
    Runnable check(IdentityHashMap<RealmObject, Boolean> changed, IdentityHashMap<Object, Boolean> memo) {
      boolean fire;
      boolean deleted = false;
      if (target instanceof RealmObject) {
        deleted = ((RealmObject) target).realmDeleted;
        fire = changed.containsKey(target) || touched(target, changed, memo);
      } else {
        if (target instanceof RealmList ? !((RealmList<?>) target).isValid() : !((RealmResults<?>) target).isValid()) {
          return null;
        }
        List<Object> now = contents();
        fire = !sameElements(last.toArray(), now.toArray()) || anyTouched(now, changed, memo);
        last = now;
      }
      if (!fire) {
        return null;
      }
      boolean objectDeleted = deleted;
      String[] fields = changedFields.getOrDefault(target, new String[0]);
      Runnable call = () -> {
        if (!registrations.contains(this)) {
          return;
        }
        // A collection listener here gets an anonymous OrderedCollectionChangeSet that overrides
        // nothing, while Realm's change set reports the insertions, deletions and changes of that
        // commit.
        if (listener instanceof RealmChangeListener) {
          ((RealmChangeListener<Object>) listener).onChange(target);
        } else if (listener instanceof RealmObjectChangeListener) {
          ((RealmObjectChangeListener<RealmModel>) listener).onChange((RealmModel) target, new ObjectChangeSet() {
            @Override
            public boolean isDeleted() {
              return objectDeleted;
            }

            @Override
            public String[] getChangedFields() {
              return fields;
            }
          });
        } else {
          ((OrderedRealmCollectionChangeListener<Object>) listener).onChange(target, new OrderedCollectionChangeSet() {});
        }
      };
      return handler == null ? call : () -> handler.post(call);
    }
  }

  void addListener(Object target, Object listener) {
    if (listener == null) {
      throw new IllegalArgumentException("Listener should not be null");
    }
    synchronized (this) {
      registrations.add(new Registration(target, listener));
    }
  }

  /** Removes the listener from the target, or all of its listeners when listener is null. */
  void removeListener(Object target, Object listener) {
    registrations.removeIf(r -> r.target == target && (listener == null || r.listener.equals(listener)));
  }

  void removeListeners(Realm realm) {
    registrations.removeIf(r -> r.realm == realm);
  }
}
