/*
 * Inflates its own layout, reads a title, image and background color from XML attributes, and
 * applies them through the public setters, which callers can use again later to overwrite one
 * bound child view each.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentAttachmentItemBinding
import android.graphics.drawable.Drawable

class AttachmentItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private val binding: ComponentAttachmentItemBinding

  init {
    binding =
      ComponentAttachmentItemBinding.inflate(LayoutInflater.from(context), this, true)

    // Read attributes from XML
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AttachmentItem, 0, 0)
    // Attributes are fetched by position, so these indices must match the attribute order in the
    // styleable array.
    val title = attributes.getString(2)
    val image = attributes.getDrawable(1)
    val imageBackgroundColor = attributes.getColor(0, defaultColor)
    attributes.recycle()

    // Update UI with attribute values
    setTitle(title)
    setImage(image)
    setImageBackground(backgroundColor = imageBackgroundColor)

  }

  companion object {
    private const val defaultColor: Int = 0
  }

  fun setImage(image: Drawable?) {
    binding.imageAttachmentItem.setImageDrawable(image)
  }

  fun setImageBackground(@ColorInt backgroundColor: Int) {
    // 0 is the "unset" marker, so passing transparent (0x00000000) leaves the background
    // untouched; any other color tints the existing background drawable with SRC_ATOP.
    if (backgroundColor != defaultColor) {
      binding.backgroundAttachmentItem.background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
    }
  }

  fun setTitle(title: String?) {
    // Null and "" both collapse the text view.
    binding.textAttachmentItem.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.textAttachmentItem.text = title
  }
}
