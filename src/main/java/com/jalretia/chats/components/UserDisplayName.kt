/*
 * A name row with an optional label: it builds a name text view and a label text view. The
 * constructor reads the name, label resource, label visibility and text appearance from XML
 * attributes. Afterwards, setUser is the only public way to change it. The label's visibility is
 * driven both by the hasLabel flag and by whether a label resource is given.
 */
package com.jalretia.chats.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ComponentUserDisplayNameBinding

class UserDisplayName @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs) {
  private val binding = ComponentUserDisplayNameBinding.inflate(LayoutInflater.from(context), this)
  init {
    val attributes = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.UserDisplayName,
      0,
      0
    )
    val userName = attributes.getString(R.styleable.UserDisplayName_displayName)
    // This defaults to the dot_and_guest string, so at this point the label id is never null.
    val labelText = attributes.getResourceId(R.styleable.UserDisplayName_labelText, R.string.dot_and_guest)
    val hasLabel = attributes.getBoolean(R.styleable.UserDisplayName_hasLabel, false)
    val style = attributes.getResourceId(R.styleable.UserDisplayName_displayNameStyle, R.style.TextAppearance_Material3_TitleMedium)
    attributes.recycle()

    setUserName(userName)
    setLabelText(labelText)
    // This must run after setLabelText, because that call always shows the label. Applying
    // hasLabel last is what lets the XML hide it, which is the default.
    setLabelVisibility(hasLabel)
    setStyle(style)
  }

  /**
   * A null userName or color leaves the current name text or color unchanged. A null labelText
   * instead hides the label. For example, setUser("Ann") keeps the old color and removes any
   * label.
   */
  fun setUser(userName: String?, color: Int? = null, labelText: Int? = null) {
    userName?.let { setUserName(it) }
    color?.let { setNameColor(it) }
    setLabelText(labelText)
  }

  private fun setUserName(userName: String?) {
    binding.nameTextView.text = userName
  }

  private fun setNameColor(color: Int) {
    binding.nameTextView.setTextColor(color)
  }

  private fun setLabelVisibility(show: Boolean) {
    binding.labelTextView.visibility = if (show) VISIBLE else GONE
  }

  /**
   * A non-null value is a string resource id: it is shown and the label is made visible. A null
   * value hides the label and keeps its old text.
   */
  private fun setLabelText(text: Int?) {
    if (text != null) {
      setLabelVisibility(true)
      binding.labelTextView.setText(text)
    } else {
      setLabelVisibility(false)
    }
  }

  private fun setStyle(style: Int) {
    binding.nameTextView.setTextAppearance(style)
  }
}
