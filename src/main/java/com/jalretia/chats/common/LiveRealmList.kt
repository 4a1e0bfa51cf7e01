/*
 * Exposes a managed Realm list as LiveData, publishing the whole list whenever Realm reports a
 * change; the listener is attached while observers are active and is moved between lists by
 * updateList.
 */
package com.jalretia.chats.common

import androidx.lifecycle.LiveData
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmModel

class LiveRealmList<T : RealmModel>(list: RealmList<T>?) : LiveData<List<T>>() {
    private val listener: OrderedRealmCollectionChangeListener<RealmList<T>> = OrderedRealmCollectionChangeListener { list, changeSet -> value = list }
    private var list: RealmList<T>? = null

    init {
        // Null is accepted and leaves no value; a non-null list must be managed and still open, or
        // IllegalArgumentException is thrown.
        require(!(list != null && !list.isManaged)) { "LiveRealmList only supports managed RealmModel instances!" }
        require(!(list != null && !list.isValid)) { "The provided RealmList is no longer valid because the Realm instance that owns it is closed. It can no longer be observed for changes." }
        this.list = list
        // An unloaded list is not published here; its value waits for the listener.
        if (list != null && list.isLoaded()) {
            value = list
        }
    }

    override fun onActive() {
        super.onActive()
        if (list != null && list!!.isValid) {
            list!!.addChangeListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (list != null && list!!.isValid) {
            list!!.removeChangeListener(listener)
        }
    }

    fun updateList(list: RealmList<T>?) {
        require(!(list != null && !list.isManaged)) { "LiveRealmResults only supports managed RealmModel instances!" }
        require(!(list != null && !list.isValid())) { "The provided RealmResults is no longer valid because the Realm instance that owns it is closed. It can no longer be observed for changes." }
        // The old list is detached before the swap so it cannot publish afterwards; the new one is
        // attached even with no active observer.
        if (this.list != null && this.list!!.isValid) {
            this.list!!.removeChangeListener(listener)
        }
        this.list = list
        if (list != null && list.isValid) {
            list!!.addChangeListener(listener)
        }
        if (list != null && list.isLoaded()) {
            value = list
        }
    }
}
