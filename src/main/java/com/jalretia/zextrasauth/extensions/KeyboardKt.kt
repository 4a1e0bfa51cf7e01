package com.jalretia.zextrasauth.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Convenience method to hide the keyboard while on a [Fragment].
 */
fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Hide the software keyboard of this [Activity].
 */
fun Activity.hideKeyboard() {
    // With nothing focused, a new unattached View is used instead of null.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Hide the keyboard on the given [View].
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
