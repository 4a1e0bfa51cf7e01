package com.jalretia.chats.common

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.kotlin.addChangeListener
import io.realm.kotlin.isManaged
import io.realm.kotlin.isValid
import io.realm.kotlin.removeAllChangeListeners
import io.realm.kotlin.removeChangeListener

class RealmObjectLiveData<T : RealmModel>(private val realmObject: T): LiveData<T?>() {

    /**
     * Before the first emission, or after a null, callers get the original object instead of null.
     */
    override fun getValue(): T {
        return super.getValue() ?: realmObject
    }

    override fun onActive() {
        // Re-emits the original object on each activation, which can overwrite a newer model
        // previously delivered.
        value = realmObject

        // only managed objects can take a change listener
        if (realmObject.isManaged()) {
            realmObject.addChangeListener(listener)
        }
    }

    private val listener =
        RealmChangeListener<T> { model: T ->
            if (model.isValid()) {
                value = model
            } else {
                // Once the object is invalid, further notifications are stopped by removing every
                // listener on it.
                value.removeAllChangeListeners()
            }
        }

    override fun onInactive() {
        // always check if we are managed before we just blindly try and remove it
        if (realmObject.isManaged()) {
            realmObject.removeChangeListener(listener)
        }
    }
}
