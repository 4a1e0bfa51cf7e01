/*
 * Provides the message input bar: a text field with a length limit, a send button and an
 * attachment button. The text is exposed two-way through data binding, and the composer type
 * decides the length limit, whether send is allowed with empty text and whether attachments are
 * offered. Type changes and text edits both update the LiveData first, then recompute the derived
 * getters and apply them to the buttons and the input filter. The init block applies the same
 * setup before any type is set.
 */
package com.jalretia.chats.components

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalretia.chats.R
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.ComponentMessageComposerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@BindingMethods(
    value = [
        BindingMethod(type = MessageComposer::class, attribute = "app:onTextChanged", method = "setTextChangedListener"),
        BindingMethod(type = MessageComposer::class, attribute = "app:onSendClicked", method = "setSendButtonClickedListener"),
        BindingMethod(type = MessageComposer::class, attribute = "app:type", method = "setType")
    ]
)
class MessageComposer(context: Context, attrs: AttributeSet) : Hilt_MessageComposer(context, attrs) {

    /**
     * isSendButtonEnabled lets editing and attachment uploads send even with empty text; a new
     * message needs text.
     */
    enum class ComposerType(val isSendButtonEnabled: Boolean) {
        NEW_MESSAGE(false),
        EDIT_MESSAGE(true),
        UPLOAD_ATTACHMENT(true)
    }

    companion object {
        /**
         * Character limit for an attachment description; plain messages allow up to
         * MAX_TEXT_MESSAGE.
         */
        const val MAX_DESCRIPTION_MESSAGE = 682
        private const val MAX_TEXT_MESSAGE = 4096

        @BindingAdapter("text")
        @JvmStatic
        fun setText(view: MessageComposer, text: String?){
            // The compare stops two-way binding from writing back the text the watcher just
            // reported, which would reset the cursor and trigger the watcher again.
            if (view.composerText != text){
                view.binding.etTextComposer.setText(text)
                // The length filter can cut longer text, so the cursor moves to the end only when
                // the text is shorter than the limit; otherwise the index could fall past the cut
                // end.
                if ((text?.length ?: 0) < view.textComposerMaxLength){
                    view.binding.etTextComposer.setSelection(text?.length ?: 0)
                }
            }
        }

        @InverseBindingAdapter(attribute = "text")
        @JvmStatic
        fun getText(view: MessageComposer): String {
            // Returns the untrimmed editor content, while the text LiveData holds the trimmed
            // value.
            return view.composerText
        }

        //Set type automatically trigger:
        //setSendButtonEnabled
        //setAttachmentButtonVisibility
        @BindingAdapter("type")
        @JvmStatic
        fun setType(view: MessageComposer, newType: ComposerType){
            // The type is stored first because the three calls below read type.value through the
            // computed getters.
            view._type.value = newType

            view.setupTextComposer()
            view.setSendButtonEnabled()
            view.setAttachmentButtonVisibility()
        }

        @BindingAdapter("app:sendButtonEnabled")
        @JvmStatic
        fun setSendButtonEnabled(view: MessageComposer, isEnable: Boolean){
            // Forces a state; the next text change recomputes it from isSendButtonEnable.
            view.setSendButtonEnabled(isEnable)
        }

        @BindingAdapter("app:textAttrChanged")
        @JvmStatic
        fun setTextListeners(view: MessageComposer, attrChange: InverseBindingListener){
            view.binding.etTextComposer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input trims to an empty string, so for NEW_MESSAGE, "  "
                    // gives "" and the send button stays disabled.
                    view._text.value = s.toString().trim()
                    view.setSendButtonEnabled()

                    // Binding is notified only after the trimmed value and the button state are
                    // updated.
                    attrChange.onChange()
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }

        @BindingAdapter("app:attachmentClicked")
        @JvmStatic
        fun setAttachmentButtonClickedListener(view: MessageComposer, listener: InverseBindingListener){
            // The inverse-binding listener serves here only as a click callback.
            view.binding.buttonAttachment.setOnClickListener { listener.onChange() }
        }

        @BindingAdapter("app:sendClicked")
        @JvmStatic
        fun setSendButtonClickedListener(view: MessageComposer, listener: InverseBindingListener){
            view.binding.buttonSendMessage.setOnClickListener { listener.onChange() }
        }
    }

    @Inject
    lateinit var preferencesDao: PreferencesDao

    private val binding: ComponentMessageComposerBinding = ComponentMessageComposerBinding.inflate(LayoutInflater.from(context), this)

    private val _type = MutableLiveData<ComposerType>()
    val type: LiveData<ComposerType> = _type

    internal val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    private val composerText get() = binding.etTextComposer.text.toString()

    /**
     * Enabled when there is trimmed text or the type allows sending without text; with no type set
     * yet, only text counts.
     */
    private val isSendButtonEnable get() =
        (!text.value.isNullOrEmpty() || type.value?.isSendButtonEnabled == true)

    /**
     * Attachments need the upload preference and are never offered while editing.
     */
    private val isAttachmentButtonVisible get() =
        preferencesDao.canAttachmentUpload && type.value != ComposerType.EDIT_MESSAGE

    private val textComposerMaxLength get(): Int {
        return if (type.value == ComposerType.UPLOAD_ATTACHMENT) MAX_DESCRIPTION_MESSAGE else MAX_TEXT_MESSAGE
    }

    init {
        val styledAttributes: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MessageComposer, 0, 0)

        styledAttributes.getString(0)
        styledAttributes.recycle()

        // This runs before any type is set, so the limit starts at MAX_TEXT_MESSAGE and send
        // starts disabled because text is still null. The attachment check reads preferencesDao,
        // so injection must already be done.
        setupTextComposer()
        setSendButtonEnabled()
        setAttachmentButtonVisibility()
    }

    private fun setupTextComposer(){
        binding.etTextComposer.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(textComposerMaxLength))
    }

    /**
     * The default argument is read at call time, so calling with no argument applies the current
     * computed state.
     */
    fun setSendButtonEnabled(isEnabled: Boolean = this.isSendButtonEnable){
        binding.buttonSendMessage.isEnabled = isEnabled
        // A disabled button stays visible but is faded, with alpha 120 out of 255.
        binding.buttonSendMessage.background.alpha = if (isEnabled) 255 else 120
    }

    fun setAttachmentButtonVisibility(){
        binding.buttonAttachment.visibility = if (isAttachmentButtonVisible) VISIBLE else GONE
    }
}
