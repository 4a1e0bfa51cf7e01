/*
 * Header view with a title and a subtitle. The constructor reads two strings and two colors from
 * XML attributes by position and routes them through the same setters callers use, so later calls
 * override the XML values.
 */
package com.jalretia.chats.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentBottomsheetTitleBinding

class BottomSheetTitle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private val binding: ComponentBottomsheetTitleBinding

  init {
    binding =
      ComponentBottomsheetTitleBinding.inflate(LayoutInflater.from(context), this, true)

    // Read attributes from XML
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BottomSheetTitle, 0, 0)
    val title = attributes.getString(2)
    val subtitle = attributes.getString(0)
    // A missing color attribute yields 0, which the color setters below treat as "keep the
    // layout's color".
    val titleColor = attributes.getColor(3, 0)
    val subtitleColor = attributes.getColor(1, 0)
    attributes.recycle()

    // Update UI with attribute values
    setTitle(title)
    setSubtitle(subtitle)
    setTitleColor(titleColor)
    setSubtitleColor(subtitleColor)

  }

  fun setTitle(title: String?) {
    // Only null hides the view; an empty string leaves a visible, blank title, unlike setTitle in
    // AttachmentItem.
    if (title == null) {
      binding.titleTextView.visibility = View.GONE
    } else {
      binding.titleTextView.visibility = View.VISIBLE
      binding.titleTextView.text = title
    }
  }


  fun setTitleColor(@ColorInt color: Int) {
    // A transparent color (0) is ignored rather than applied, so it cannot be used to hide the
    // text.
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
   * Overload taking a string resource id: null hides the subtitle, and a non-null id is resolved
   * through setText.
   */
  fun setSubtitle(subtitleRes: Int?) {
    if (subtitleRes == null) {
      binding.detailTextView.visibility = View.GONE
    } else {
      binding.detailTextView.visibility = View.VISIBLE
      binding.detailTextView.setText(subtitleRes)
    }
  }

  fun setSubtitleColor(@ColorInt color: Int) {
    if (color != 0) {
      binding.detailTextView.setTextColor(color)
    }
  }
}
