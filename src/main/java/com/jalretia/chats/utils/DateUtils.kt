/*
 * Turns a Date into display text for chat screens. RelativeDateType.getFromDate first sorts the
 * date into a bucket by how long ago it was, measured against the current clock and the last
 * midnight. Date.getText then picks a format from that bucket and the requested DateType. Both
 * read the clock on every call and share no state.
 */
package com.jalretia.chats.utils

import android.content.Context
import android.text.format.DateUtils

import com.jalretia.chats.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {
  /**
   * The buckets are checked in declaration order, running from under five minutes ago, through
   * earlier this year, to another year.
   */
  enum class RelativeDateType {
    NOW,
    MINUTES,
    HOUR,
    YESTERDAY,
    DATE,
    DATE_YEAR,
    ;
    companion object {
      /**
       * Example with now at 10:30: a date at 10:27 is NOW, 10:00 is MINUTES, 08:00 is HOUR,
       * yesterday 15:00 is YESTERDAY, and any older date in the same year is DATE. A date in the
       * future gives a negative difference and so counts as NOW.
       */
      fun getFromDate(date: Date): RelativeDateType {
        val calendar = Calendar.getInstance()
        // The hour and minutes give the time elapsed since midnight, so the HOUR and YESTERDAY
        // limits move with the clock instead of being fixed spans.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val timestampNow = calendar.timeInMillis

        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = date
        val yearTarget = targetCalendar[Calendar.YEAR]

        val differenceFromNow = timestampNow - date.time

        return when {
          differenceFromNow < DateUtils.MINUTE_IN_MILLIS * 5 -> NOW
          differenceFromNow < DateUtils.MINUTE_IN_MILLIS * 55 -> MINUTES
          // Older than 55 minutes but still after today's midnight.
          differenceFromNow < DateUtils.HOUR_IN_MILLIS * hour + DateUtils.MINUTE_IN_MILLIS * minutes -> HOUR
          // Between yesterday's midnight and today's midnight; the 24 hours are written as a
          // literal product in milliseconds.
          differenceFromNow < 24 * 3600 * 1000 + DateUtils.HOUR_IN_MILLIS * hour + DateUtils.MINUTE_IN_MILLIS * minutes -> YESTERDAY
          // Only calendar years are compared, so in early January a date from last December is
          // DATE_YEAR.
          calendar[Calendar.YEAR] == yearTarget -> DATE
          else -> DATE_YEAR
        }
      }
    }
  }

  enum class DateType {
    MESSAGE_TIME,
    DIVIDER_TIME,
    SUBTITLE_TIME,
    CONVERSATION_LIST_TIME,
    INFO_MESSAGE
  }

  fun Date.getText(context: Context, type: DateType): String {
    val relativeType: RelativeDateType = RelativeDateType.getFromDate(this)
    // This is read after the bucket is chosen and is the reference point for the relative spans
    // and the minute count below.
    val time = System.currentTimeMillis()
    return when (type) {
      // Clock time only, whatever the bucket. Formats built without a locale use the device's
      // default locale and time zone.
      DateType.MESSAGE_TIME -> SimpleDateFormat("HH:mm").format(this)
      DateType.DIVIDER_TIME -> when (relativeType) {
        RelativeDateType.DATE -> SimpleDateFormat("EEE d MMM").format(this)
        RelativeDateType.DATE_YEAR -> SimpleDateFormat("d MMM yyyy").format(this)
        else -> {
          DateUtils.getRelativeTimeSpanString(
            this.time,
            time,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_ALL
          ).toString()
        }
      }
      DateType.SUBTITLE_TIME -> when (relativeType) {
        RelativeDateType.NOW -> context.getString(R.string.few_minutes_ago_time)
        // Whole minutes by integer division: 17 min 40 s gives 17. The MINUTES bucket means the
        // value is at least 5.
        RelativeDateType.MINUTES -> String.format(
          context.getString(R.string.x_minutes_ago),
          (time - this.time) / DateUtils.MINUTE_IN_MILLIS
        )
        RelativeDateType.HOUR, RelativeDateType.YESTERDAY -> String.format(
          context.getString(R.string.dayname_at_time),
          DateUtils.getRelativeTimeSpanString(
            this.time,
            time,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_SHOW_WEEKDAY
          ).toString(),
          SimpleDateFormat("HH:mm").format(this)
        )
        RelativeDateType.DATE -> SimpleDateFormat("EEE d MMM").format(this)
        RelativeDateType.DATE_YEAR -> SimpleDateFormat("d MMM yyyy").format(this)
      }
      DateType.CONVERSATION_LIST_TIME -> when (relativeType) {
        RelativeDateType.NOW -> context.getString(R.string.now)
        RelativeDateType.MINUTES, RelativeDateType.HOUR -> SimpleDateFormat("HH:mm").format(this)
        RelativeDateType.YESTERDAY -> DateUtils.getRelativeTimeSpanString(
          this.time,
          time,
          DateUtils.DAY_IN_MILLIS,
          DateUtils.FORMAT_SHOW_WEEKDAY
        ).toString()
        else -> SimpleDateFormat("dd/MM/yyyy").format(this)
      }
      // Ignores the bucket and always shows the full date and time.
      DateType.INFO_MESSAGE -> String.format(
        context.getString(R.string.dayname_at_time),
        SimpleDateFormat("MMM dd yyyy").format(this),
        SimpleDateFormat("HH:mm").format(this)
      )
    }
  }
}
