/*
 * Each helper mutates the current list in place and reassigns it so observers are notified; the
 * value must be a non-null ArrayList or the cast throws.
 */
package com.jalretia.chats.common

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<List<T>>.add(item: T) {
    value = (value as ArrayList<T>).apply {
        add(item)
    }
}

fun <T> MutableLiveData<List<T>>.removeAll(predicate: (item: T) -> Boolean) {
    value = (value as ArrayList<T>).apply {
        removeAll(predicate)
    }
}

fun <T> MutableLiveData<List<T>>.remove(item: T) {
    value = (value as ArrayList<T>).apply {
        remove(item)
    }
}
