/*
 * Lets any Realm model be observed as a RealmObjectLiveData built around it.
 */
package com.jalretia.chats.extensions

import com.jalretia.chats.common.RealmObjectLiveData
import io.realm.RealmModel

fun <T : RealmModel> T.asLiveData(): RealmObjectLiveData<T> = RealmObjectLiveData(this)
