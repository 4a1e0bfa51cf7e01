/*
 * Hides the soft keyboard from a fragment, an activity or any view's window.
 */
package com.jalretia.chats.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    view?.let { v ->
        activity?.hideKeyboard(v)
    }
}

fun Activity.hideKeyboard() {
    // With nothing focused, a fresh View stands in so the call still has a view.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
