/*
 * Icon-with-caption option view that reads a caption and a drawable from XML attributes and hides
 * either child when its value is absent; it also overrides callOnClick to return a fixed flag.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentItemCircledIconBinding

class CircularIconOption(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs) {
  private val binding: ComponentItemCircledIconBinding
  /**
   * Set to true in init and never changed afterwards, so callOnClick always returns true.
   */
  private var canPerformClickAction: Boolean

  init {
    binding =
      ComponentItemCircledIconBinding.inflate(LayoutInflater.from(context), this, true)
    canPerformClickAction = true

    // Read attributes from XML
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CircularIconOption, 0, 0)
    val title = attributes.getString(1)
    val imageDrawable = attributes.getDrawable(0)

    attributes.recycle()

    // Update UI with attribute values
    setTitle(title)
    setImage(imageDrawable)

  }

  fun setImage(imageDrawable: Drawable?) {
    // A null drawable collapses the icon rather than leaving empty space in the constraint layout.
    binding.itemImageview.visibility = if (imageDrawable != null) View.VISIBLE else View.GONE
    binding.itemImageview.setImageDrawable(imageDrawable)
  }

  fun setTitle(title: String?) {
    binding.titleTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.titleTextView.text = title
  }

  override fun callOnClick(): Boolean {
    return canPerformClickAction
  }



}
