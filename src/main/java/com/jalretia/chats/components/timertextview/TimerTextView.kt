package com.jalretia.chats.components.timertextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import java.util.Date

/**
 * A custom AppCompatTextView that displays a timer text view.
 *
 * @property viewModel The ViewModel instance used to manage the timer logic.
 */
class TimerTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Lazy because the owner is reachable only once the view sits in a view tree; first use before
   * that throws. Views under the same owner share one TimerTextViewModel.
   */
  private val viewModel by lazy {
    ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[TimerTextViewModel::class.java]
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Layout previews have no lifecycle owner for the lookups below.
    if (isInEditMode) return

    viewModel.text.observe(findViewTreeLifecycleOwner()!!) {
      text = it
    }
  }

  /**
   * Sets the start date for the timer and updates the text accordingly.
   *
   * @param date The start date for the timer.
   */
  fun setStartDate(date: Date) {
    viewModel.start(date)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewModel.stop()
  }
}
