/*
 * Bridges a Realm query to LiveData. A collection change listener pushes the whole result list as
 * the new value. The listener is attached only while observers are active, is moved when the query
 * is swapped, and is skipped for results that are no longer valid.
 */
package com.jalretia.chats.common

import androidx.lifecycle.LiveData
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Wraps managed RealmResults as LiveData; null results are allowed and simply never emit.
 */
class LiveRealmResults<T : RealmModel>(results: RealmResults<T>?) : LiveData<List<T>>() {
    /**
     * The change set is ignored; every notification republishes the full collection.
     */
    private val listener: OrderedRealmCollectionChangeListener<RealmResults<T>> = OrderedRealmCollectionChangeListener { results, changeSet -> value = results }
    private var results: RealmResults<T>? = null

    init {
        updateQuery(results)
    }

    override fun onActive() {
        super.onActive()
        if (results != null && results!!.isValid) {
            results!!.addChangeListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (results != null && results!!.isValid) {
            results!!.removeChangeListener(listener)
        }
    }

    /**
     * Observes new results in place of the current ones; they are published at once when loaded.
     */
    fun updateQuery(results: RealmResults<T>?) {
        require(!(results != null && !results.isManaged)) { "LiveRealmResults only supports managed RealmModel instances!" }
        require(!(results != null && !results.isValid)) { "The provided RealmResults is no longer valid because the Realm instance that owns it is closed. It can no longer be observed for changes." }
        // Detaches from the old results so they stop pushing values after the swap.
        if (this.results != null && this.results!!.isValid) {
            this.results!!.removeChangeListener(listener)
        }
        this.results = results
        // With no active observers yet, attaching is left to onActive.
        if (results != null && hasActiveObservers()) {
            results.addChangeListener(listener)
        }
        if (results != null && results.isLoaded) {
            // This is LiveData's setValue, so the constructor and updateQuery must run on the main
            // thread; unloaded results wait for the listener to publish them.
            value = results
        }
    }
}
