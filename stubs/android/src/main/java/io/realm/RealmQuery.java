// Stand-in for Realm Java (io.realm), whose native library is built for Android devices only: a
// small in-memory object store written from the app's calls (see RealmStore).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions over the fields of one class. Consecutive conditions are and-ed, or() starts a new
 * alternative (and binds tighter than or), not() negates the next condition or group.
 */
public class RealmQuery<E extends RealmModel> {
  final Realm realm;
  final Class<E> clazz;
  private final Group root = new Group();
  private final Deque<Group> groups = new ArrayDeque<>();
  private boolean or;
  private boolean not;
  private String[] sortFields = new String[0];
  private Sort[] sortOrders = new Sort[0];

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
    groups.push(root);
  }

  /** Alternatives (or) of conditions that must all hold (and). */
  private static final class Group implements Predicate<Object> {
    final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

    Group() {
      alternatives.add(new ArrayList<>());
    }

    @Override
    public boolean test(Object object) {
      for (List<Predicate<Object>> conditions : alternatives) {
        if (conditions.stream().allMatch(c -> c.test(object))) {
          return true;
        }
      }
      return false;
    }
  }

  private RealmQuery<E> add(Predicate<Object> condition) {
    Group group = groups.peek();
    if (or) {
      group.alternatives.add(new ArrayList<>());
      or = false;
    }
    if (not) {
      condition = condition.negate();
      not = false;
    }
    group.alternatives.get(group.alternatives.size() - 1).add(condition);
    return this;
  }

  private RealmQuery<E> field(String name, Predicate<Object> test) {
    // Only a field declared on the queried class or one of its superclasses is found, so a dotted
    // path through a linked object throws here; Realm accepts such link paths in query conditions.
    Field field = RealmStore.schema(clazz).field(name);
    return add(object -> test.test(RealmStore.get(field, object)));
  }

  private static boolean same(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    return Objects.equals(a, b);
  }

  public RealmQuery<E> equalTo(String fieldName, String value) {
    return field(fieldName, v -> same(v, value));
  }

  public RealmQuery<E> equalTo(String fieldName, Boolean value) {
    return field(fieldName, v -> same(v, value));
  }

  public RealmQuery<E> notEqualTo(String fieldName, String value) {
    return field(fieldName, v -> !same(v, value));
  }

  /** An empty array matches nothing. */
  public RealmQuery<E> in(String fieldName, String[] values) {
    List<String> list = Arrays.asList(values);
    return field(fieldName, list::contains);
  }

  public RealmQuery<E> isNull(String fieldName) {
    return field(fieldName, Objects::isNull);
  }

  public RealmQuery<E> isNotNull(String fieldName) {
    return field(fieldName, Objects::nonNull);
  }

  public RealmQuery<E> greaterThan(String fieldName, Date value) {
    return field(fieldName, v -> v != null && ((Date) v).compareTo(value) > 0);
  }

  public RealmQuery<E> lessThan(String fieldName, Date value) {
    return field(fieldName, v -> v != null && ((Date) v).compareTo(value) < 0);
  }

  public RealmQuery<E> and() {
    return this;
  }

  public RealmQuery<E> or() {
    or = true;
    return this;
  }

  public RealmQuery<E> not() {
    not = true;
    return this;
  }

  public RealmQuery<E> beginGroup() {
    Group group = new Group();
    add(group);
    groups.push(group);
    return this;
  }

  public RealmQuery<E> endGroup() {
    if (groups.size() == 1) {
      throw new IllegalStateException("endGroup() without a matching beginGroup().");
    }
    groups.pop();
    return this;
  }

  public RealmQuery<E> sort(String fieldName) {
    return sort(fieldName, Sort.ASCENDING);
  }

  public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
    return sort(new String[] {fieldName}, new Sort[] {sortOrder});
  }

  public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
    for (String name : fieldNames) {
      RealmStore.schema(clazz).field(name);
    }
    this.sortFields = fieldNames;
    this.sortOrders = sortOrders;
    return this;
  }

  /** The matching objects, in the order of the sort (nulls first when ascending) or of insertion. */
  List<E> evaluate() {
    realm.checkOpen();
    List<E> result = new ArrayList<>();
    for (RealmObject object : realm.store.table(clazz)) {
      if (root.test(object)) {
        result.add(clazz.cast(object));
      }
    }
    Comparator<Object> order = null;
    for (int i = 0; i < sortFields.length; i++) {
      Field field = RealmStore.schema(clazz).field(sortFields[i]);
      Comparator<Object> byField = Comparator.comparing(
          o -> (Comparable<Object>) RealmStore.get(field, o), Comparator.nullsFirst(Comparator.naturalOrder()));
      if (sortOrders[i] == Sort.DESCENDING) {
        byField = byField.reversed();
      }
      order = order == null ? byField : order.thenComparing(byField);
    }
    if (order != null) {
      result.sort(order);
    }
    return result;
  }

  public E findFirst() {
    List<E> result = evaluate();
    return result.isEmpty() ? null : result.get(0);
  }

  public RealmResults<E> findAll() {
    return new RealmResults<>(this);
  }

  /** Loaded at once: the store is in memory. */
  public RealmResults<E> findAllAsync() {
    return new RealmResults<>(this);
  }
}
