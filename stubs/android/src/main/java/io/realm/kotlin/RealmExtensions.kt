// Stand-in for Realm Java's Kotlin extensions (io.realm.kotlin), over the in-memory store of
// io.realm (see RealmStore).
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)

fun RealmModel.isManaged(): Boolean = RealmObject.isManaged(this)

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun <E : RealmModel> E.addChangeListener(listener: RealmChangeListener<E>) {
  RealmObject.addChangeListener(this, listener)
}

fun <E : RealmModel> E.removeChangeListener(listener: RealmChangeListener<E>) {
  RealmObject.removeChangeListener(this, listener)
}

fun RealmModel.removeAllChangeListeners() {
  RealmObject.removeAllChangeListeners(this)
}
