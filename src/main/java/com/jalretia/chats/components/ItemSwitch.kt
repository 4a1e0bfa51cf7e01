/*
 * A settings row whose whole container toggles a switch and reports each checked-state change to a
 * caller-supplied callback. Attributes supply the title, optional subtitle, left icon and initial
 * checked state. The state is assigned directly before the listener is attached, so
 * setupCheckedStatus finds it already matching and construction fires no callback.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentSwitchLayoutBinding

class ItemSwitch(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
  private val binding: ComponentSwitchLayoutBinding

  /**
   * Starts as a no-op, so changes before setOnClickListener(lambda) are dropped.
   */
  private var onToggleAction: ((check: Boolean) -> Unit) = {}

  init {
    binding = ComponentSwitchLayoutBinding.inflate(LayoutInflater.from(context), this)

    // Read attributes from XML
    val attributes =
      context.theme.obtainStyledAttributes(attrs, R.styleable.ItemSubtitleSwitch, 0, 0)
    val title = attributes.getString(3)
    val subtitle = attributes.getString(2)
    val leftImageDrawable = attributes.getDrawable(1)
    val isChecked = attributes.getBoolean(0, false)
    attributes.recycle()

    // Update UI with attribute values
    binding.titleTextView.text = title

    binding.viewSwitch.isChecked = isChecked

    // Tapping anywhere on the row toggles the switch, which in turn fires the checked listener
    // below.
    binding.containerView.setOnClickListener {
      binding.viewSwitch.toggle()
    }

    // Fires for user taps, container taps and programmatic changes alike, passing the new state to
    // onToggleAction.
    binding.viewSwitch.setOnCheckedChangeListener { _, isChecked ->
      onToggleAction.invoke(isChecked)
    }

    setSubtitle(subtitle)
    setImageLeft(leftImageDrawable)
    setupCheckedStatus(isChecked)

  }

  fun setupCheckedStatus(check: Boolean) {
    // Skips assignment when the state already matches, so setupCheckedStatus(true) on a checked
    // switch invokes no callback.
    if (binding.viewSwitch.isChecked != check) {
      binding.viewSwitch.isChecked = check
    }
  }

  /**
   * Overloads View.setOnClickListener with a Boolean callback; it registers no View click
   * listener, only the toggle handler.
   */
  fun setOnClickListener(onToggleAction: ((check: Boolean) -> Unit)) {
    this.onToggleAction = onToggleAction
  }

  fun setImageLeft(imageDrawable: Drawable?) {
    if (imageDrawable == null) {
      binding.leftImageView.visibility = View.GONE
    } else {
      binding.leftImageView.visibility = View.VISIBLE
      binding.leftImageView.setImageDrawable(imageDrawable)
    }
  }

  fun setImageLeft(imageRes: Int?) {
    if (imageRes == null) {
      binding.leftImageView.visibility = View.GONE
    } else {
      binding.leftImageView.visibility = View.VISIBLE
      binding.leftImageView.setImageResource(imageRes)
    }
  }

  fun setSubtitle(subtitle: String?) {
    if (subtitle == null) {
      binding.toggleTextView.visibility = View.GONE
    } else {
      binding.toggleTextView.visibility = View.VISIBLE
      binding.toggleTextView.text = subtitle
    }
  }

  fun setSubtitle(subtitle: Int?) {
    if (subtitle == null) {
      binding.toggleTextView.visibility = View.GONE
    } else {
      binding.toggleTextView.visibility = View.VISIBLE
      binding.toggleTextView.setText(subtitle)
    }
  }
}
