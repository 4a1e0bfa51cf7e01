/*
 * Data-binding adapter that maps a Boolean to android:visibility: true gives VISIBLE, false gives
 * GONE.
 */
package com.jalretia.zextrasauth.common

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("android:visibility")
fun setVisibility(view: View, value: Boolean) {
    view.visibility = if (value) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
