/*
 * A compound input view that inflates a layout holding a left icon, a chip group and a text field,
 * and lets callers add removable avatar chips keyed by identifier. XML attributes set the icon,
 * its tint and the hint in init, once the layout exists. Chips are tracked in selectedChips, which
 * changes on insert and on close-icon click. After each change the whole map is passed to the
 * chips-changed listener, and text edits are forwarded as strings to the text listener.
 */
package com.jalretia.zextrasavatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.google.android.material.chip.ChipGroup

class JalretiaEditTextChipGroup (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	private val inflater : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	private val selectedChips : HashMap<String, JalretiaAvatarChip> = HashMap()
	private var onTextChangedListener : ((String) -> Unit)? = null
	private var onChipsChangedListener : ((HashMap<String, JalretiaAvatarChip>) -> Unit)? = null
	/**
	 * These getters call findViewById on every access, so they only resolve after the layout is
	 * inflated in init.
	 */
	private val chips_layout_container : View get() = findViewById(R.id.chips_layout_container)
	private val chips_group : ChipGroup get() = findViewById(R.id.chips_group)
	private val chips_editText : EditText get() = findViewById(R.id.chips_editText)
	private val chips_scrollView : ScrollView get() = findViewById(R.id.chips_scrollView)
	private val input_left_icon : ImageView get() = findViewById(R.id.input_left_icon)

	init {
		val attributesArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditTextChipGroup, 0, 0)
		val startIcon : Drawable? = attributesArray.getDrawable(R.styleable.EditTextChipGroup_leftIcon)
		val startIconFilter : Int = attributesArray.getInt(R.styleable.EditTextChipGroup_leftIconColor, ContextCompat.getColor(context, R.color.icon_list_color))
		val editTextHint : String? = attributesArray.getString(R.styleable.EditTextChipGroup_editHint)

		// The setters below look up children through the getters, so inflation has to come first.
		inflater.inflate(R.layout.component_edit_text_chip_group, this, true)

		setStartIcon(startIcon)
		setStartIconColor(startIconFilter)
		setEditTextHint(editTextHint)

		// Tapping anywhere in the container shows the chip group and moves focus to the text
		// field.
		chips_layout_container.setOnClickListener {
			chips_group.visibility = View.VISIBLE
			chips_editText.requestFocus()
		}

		chips_editText.addTextChangedListener(object : TextWatcher {

			override fun afterTextChanged(s: Editable?) {
				// This fires after every edit, including setInputText and the clear done in
				// insertChip.
				onTextChangedListener?.invoke(s.toString())
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

		})
	}

	fun setStartIcon(icon : Drawable?){
		if(icon != null){
			input_left_icon.setImageDrawable(icon)
		} else {
			// A null icon hides the view, and setting an icon later does not make it visible
			// again.
			input_left_icon.visibility = View.GONE
		}
	}

	fun setStartIconColor(color : Int){
		input_left_icon.setColorFilter(color)
	}

	fun setEditTextHint(hint : String?){
		chips_editText.hint = hint
	}

	fun setOnTextChangedListener(onTextChangedListener : ((String) -> Unit)){
		this.onTextChangedListener = onTextChangedListener
	}

	/**
	 * The listener receives the live map rather than a copy, so it reflects later inserts and
	 * removals.
	 */
	fun setOnChipsChangedListener(onChipsChangedListener : ((HashMap<String, JalretiaAvatarChip>) -> Unit)){
		this.onChipsChangedListener = onChipsChangedListener
	}

	fun getSelectedItemsIDs() : List<String> {
		// HashMap keys come back in no guaranteed order, not in insertion order.
		return selectedChips.keys.toList()
	}

	fun getInputText() : String {
		return chips_editText.text.toString()
	}

	fun setInputText(text : String) {
		chips_editText.setText(text)
	}

	fun insertChip(identifier : String, text : String, isCheckable : Boolean, imageURL : String? = null, authToken: String? = null, avatarIdentifier: String? = null){
		// A duplicate identifier is ignored and the listener is not called.
		if(selectedChips.keys.contains(identifier)) return

		// attachToRoot is false, so the chip is added explicitly below at a chosen index.
		val chip : JalretiaAvatarChip = inflater.inflate(R.layout.chip, chips_group, false) as JalretiaAvatarChip
		chip.setup(identifier, text, isCheckable, imageURL, authToken, avatarIdentifier)
		chip.setOnCloseIconClickListener {
			selectedChips.remove(identifier)
			chips_group.removeViewAt(chips_group.indexOfChild(chip))

			onChipsChangedListener?.invoke(selectedChips)
		}
		selectedChips[identifier] = chip
		// Insert before the last child so the input field stays at the end
		chips_group.addView(chip, chips_group.childCount - 1)
		// Scrolls to the bottom so the newest chip is in view.
		chips_scrollView.fullScroll(FOCUS_DOWN)
		chips_editText.text.clear()

		onChipsChangedListener?.invoke(selectedChips)
	}
}
