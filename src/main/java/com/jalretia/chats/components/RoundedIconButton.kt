/*
 * A round icon button: it builds its layout and then applies an icon, an icon tint and a
 * background fill. The constructor reads all three from the XML attributes and passes them to the
 * public setters. Callers can use the same setters later to restyle it.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentRoundedIconButtonBinding

class RoundedIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs) {

  private val binding = ComponentRoundedIconButtonBinding.inflate(LayoutInflater.from(context), this)

  init {

    // Both default style arguments are 0, so only the XML attributes and the theme supply values.
    // Any attribute left unset falls back to the getter defaults: a null drawable, or color 0.
    val attributes = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.RoundedIconButton,
      0,
      0
    )
    val buttonIconDrawable = attributes.getDrawable(R.styleable.RoundedIconButton_buttonIcon)
    val buttonIconColor = attributes.getColor(R.styleable.RoundedIconButton_buttonIconColor, 0)
    val buttonBackgroundColor =
      attributes.getColor(R.styleable.RoundedIconButton_buttonBackgroundColor, 0)
    // All values have already been copied into locals, so the TypedArray can be recycled before
    // the setters run.
    attributes.recycle()

    setButtonIcon(buttonIconDrawable)
    setButtonIconColor(buttonIconColor)
    setButtonBackgroundColor(buttonBackgroundColor)
  }

  fun setButtonIcon(icon: Drawable?) {
    binding.buttonImageView.setImageDrawable(icon)
  }

  fun setButtonIconColor(color: Int) {
    binding.buttonImageView.setColorFilter(color)
  }

  fun setButtonBackgroundColor(color: Int) {
    // Each call resets the background to the circular resource first, so the color is always
    // applied to that shape.
    setBackgroundResource(R.drawable.background_circular)
    // mutate() keeps the color change off other views that share the drawable's state. The cast
    // gives null when the resource is not a GradientDrawable, and then no color is set.
    val drawable = background?.mutate() as? GradientDrawable
    drawable?.setColor(color)
  }

}
