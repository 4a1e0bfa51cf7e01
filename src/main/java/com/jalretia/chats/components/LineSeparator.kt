/*
 * A thin separator whose line color comes from an XML attribute, falling back to the border_color
 * resource when the attribute is absent.
 */
package com.jalretia.chats.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentLineSeparatorBinding

class LineSeparator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private val binding: ComponentLineSeparatorBinding

  init {
    binding =
      ComponentLineSeparatorBinding.inflate(LayoutInflater.from(context), this, true)

    // Read attributes from XML
    val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.LineSeparator, 0, 0)
    // Without the attribute, border_color is resolved here, so every separator gets a color even
    // when none is declared.
    val lineColor =
      attributes.getInt(
        0,
        ContextCompat.getColor(context, R.color.border_color)
      )
    attributes.recycle()

    // Update UI with attribute values
    setLineColor(lineColor)

  }

  /**
   * Replaces the line's background with a plain color; unlike the other components, 0 is applied
   * here and makes the line transparent.
   */
  fun setLineColor(@ColorInt color: Int) {
    binding.lineSeparator.setBackgroundColor(color)
  }
}
