/*
 * Holds one Realm object as LiveData and republishes it when Realm reports a change, ignoring
 * deletions. Every setValue moves the change listener from the previous value to the new one, so
 * the listener follows whichever object is current.
 */
package com.jalretia.chats.common

import androidx.lifecycle.MutableLiveData
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmObjectChangeListener
import io.realm.kotlin.isManaged
import io.realm.kotlin.isValid

class LiveRealmObject<T : RealmModel?>(obj: T) : MutableLiveData<T>() {
    private val listener =
        RealmObjectChangeListener<T> { model, changeSet ->
            if (!changeSet!!.isDeleted) {
                value = model
            }
        }

    /**
     * Runs after the listener property is initialised, which setValue needs when it registers the
     * listener.
     */
    init {
        value = obj
    }

    override fun onActive() {
        super.onActive()
        val current = value
        if (current != null && current.isValid()
            && current.isManaged()
        ) {
            RealmObject.addChangeListener(current, listener)
        }
    }

    override fun onInactive() {
        super.onInactive()
        val current = value
        if (current != null && current.isValid()
            && current.isManaged()
        ) {
            RealmObject.removeChangeListener(current, listener)
        }
    }

    override fun setValue(t: T?) {
        if (super.getValue() != null && RealmObject.isValid(
                super.getValue()
            )
        ) {
            RealmObject.removeChangeListener(super.getValue()!!, listener)
        }
        super.setValue(t)
        if (t != null && t.isValid()
            && t.isManaged()
        ) {
            RealmObject.addChangeListener(t, listener)
        }
    }
}
