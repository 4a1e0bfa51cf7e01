/*
 * A row view with optional left and right icons, a title and a subtitle. The constructor reads
 * eight attributes by position (two strings, two drawables and four colors) and passes each
 * through its public setter, so XML and code configure the view the same way. Each content setter
 * hides its child when given null, and each color setter ignores 0, so an absent attribute leaves
 * the layout's defaults in place.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentItemSubtitleDescriptionBinding

class ItemSubtitleDescription(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs) {
  private val binding: ComponentItemSubtitleDescriptionBinding
  private var canPerformClickAction: Boolean

  init {
    binding =
      ComponentItemSubtitleDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
    canPerformClickAction = true

    // Read attributes from XML
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ItemSubtitleDescription, 0, 0)
    val title = attributes.getString(6)
    val subtitle = attributes.getString(4)
    val leftImageDrawable = attributes.getDrawable(0)
    val rightImageDrawable = attributes.getDrawable(2)
    val leftImageTint = attributes.getColor(1, 0)
    // Unset colors come back as 0, the value the tint and color setters skip.
    val rightImageTint = attributes.getColor(3, 0)
    val titleColor = attributes.getColor(7, 0)
    val subtitleColor = attributes.getColor(5, 0)
    attributes.recycle()

    // Update UI with attribute values
    setTitle(title)
    setSubtitle(subtitle)
    setImageLeft(leftImageDrawable)
    setImageRight(rightImageDrawable)
    setImageLeftTint(leftImageTint)
    setImageRightTint(rightImageTint)
    setTitleColor(titleColor)
    setSubtitleColor(subtitleColor)

  }

  fun setImageLeft(imageDrawable: Drawable?) {
    if (imageDrawable == null) {
      binding.itemImageviewLeft.visibility = View.GONE
    } else {
      binding.itemImageviewLeft.visibility = View.VISIBLE
      binding.itemImageviewLeft.setImageDrawable(imageDrawable)
    }
  }

  fun setImageLeftTint(tint: Int) {
    if (tint != 0) {
      // ImageView.setColorFilter(int) uses SRC_ATOP, so the icon's opaque pixels take the tint;
      // once set, passing 0 cannot clear it.
      binding.itemImageviewLeft.setColorFilter(tint)
    }
  }


  /**
   * Only changes visibility; showing the icon after setImageRight(null) displays whatever drawable
   * the view last held.
   */
  fun setImageRightVisibility(visible: Boolean) {
    binding.itemImageviewRight.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setImageRight(imageDrawable: Drawable?) {
    if (imageDrawable == null) {
      binding.itemImageviewRight.visibility = View.GONE
    } else {
      binding.itemImageviewRight.visibility = View.VISIBLE
      binding.itemImageviewRight.setImageDrawable(imageDrawable)
    }
  }

  fun setImageRightTint(tint: Int) {
    if (tint != 0) {
      binding.itemImageviewRight.setColorFilter(tint)
    }
  }

  fun setTitle(title: String?) {
    // Null hides the title; an empty string keeps it visible but blank.
    if (title == null) {
      binding.titleTextView.visibility = View.GONE
    } else {
      binding.titleTextView.visibility = View.VISIBLE
      binding.titleTextView.text = title
    }
  }


  fun setTitleColor(color: Int) {
    if (color != 0) {
      binding.titleTextView.setTextColor(color)
    }
  }

  fun setSubtitle(subtitle: String?) {
    if (subtitle == null) {
      binding.detailTextView.visibility = View.GONE
    } else {
      binding.detailTextView.visibility = View.VISIBLE
      binding.detailTextView.text = subtitle
    }
  }

  /**
   * Resource-id overload; a literal null argument matches both overloads, so callers must type it
   * as String? or Int? to compile.
   */
  fun setSubtitle(subtitle: Int?) {
    if (subtitle == null) {
      binding.detailTextView.visibility = View.GONE
    } else {
      binding.detailTextView.visibility = View.VISIBLE
      binding.detailTextView.setText(subtitle)
    }
  }


  fun setSubtitleColor(color: Int) {
    if (color != 0) {
      binding.detailTextView.setTextColor(color)
    }
  }


  /**
   * Returns the flag, which init sets to true and nothing else changes.
   */
  override fun callOnClick(): Boolean {
    return canPerformClickAction
  }

}
