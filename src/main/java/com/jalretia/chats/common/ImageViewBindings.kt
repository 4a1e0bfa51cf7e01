/*
 * Data-binding adapters for ImageView that turn resource ids into a drawable or a tint color; a
 * null id leaves the view unchanged.
 */
package com.jalretia.chats.common

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("app:src")
fun setImageDrawable(imageView: ImageView, drawableRes: Int?) {
    drawableRes?.let {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, it))
    }
}

@BindingAdapter("app:tint")
fun setTint(imageView: ImageView, colorRes: Int?) {
    colorRes?.let {
        imageView.setColorFilter(ContextCompat.getColor(imageView.context, it))
    }
}
