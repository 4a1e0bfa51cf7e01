package com.jalretia.chats.components.timertextview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel for managing the timer text view.
 *
 * @property mainDispatcher The coroutine dispatcher for the main thread.
 */
class TimerTextViewModel(
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

  private var job: Job? = null
  /**
   * Defaults to creation time, so the timer counts from construction until start is called.
   */
  private var startDate = Date()

  private val _text = MutableLiveData("00:00")

  /**
   * The LiveData instance containing the formatted timer text.
   */
  val text = _text as LiveData<String>

  init {
    // Sets the text at once; the launched loop first runs after the main-thread dispatch.
    updateTimerText()
    startTimer()
  }

  /**
   * Sets the start date for the timer and updates the text accordingly.
   *
   * @param date The start date for the timer.
   */
  fun start(date: Date) {
    startDate = date
    updateTimerText()
    // The ticking stopped when the view detached (its fragment's view destroyed); the new view
    // starts it again with its start date.
    if (job?.isActive != true) startTimer()
  }

  /**
   * Stops the timer.
   */
  fun stop() {
    job?.cancel()
  }

  /**
   * Updates the timer text based on the elapsed time.
   */
  private fun updateTimerText() {
    _text.value = formatElapsedTime(Date().time - startDate.time)
  }

  /**
   * Starts the timer.
   */
  private fun startTimer() {
    // Ticks once a second from construction, on the main dispatcher because a LiveData value must
    // be set on the main thread.
    job = viewModelScope.launch(mainDispatcher) {
      while (true) {
        updateTimerText()
        delay(1000)
      }
    }
  }

  /**
   * Formats the elapsed time into a human-readable string.
   *
   * @param timeInMillis The elapsed time in milliseconds.
   * @return A string representation of the elapsed time in "HH:mm:ss" or "mm:ss" format.
   */
  private fun formatElapsedTime(timeInMillis: Long): String {
    // Example: 3,725,000 ms gives 1 h, 2 min, 5 s -> "01:02:05"; 125,000 ms -> "02:05". Hours do
    // not wrap at 24.
    val hours = timeInMillis / (1000 * 60 * 60)
    val minutes = (timeInMillis / (1000 * 60)) % 60
    val seconds = (timeInMillis / 1000) % 60

    return if (hours > 0) {
      String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
      String.format("%02d:%02d", minutes, seconds)
    }
  }
}
