/*
 * Keeps a reference to the activity that most recently resumed and drops it when that same
 * activity pauses; the other five callbacks are empty, so creation, start, stop, state saving and
 * destruction change nothing.
 */
package com.jalretia.chats.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity in the foreground, read through ChatsApplication.getCurrentActivity().
 */
class ActivityLifeCycleCallbackImplementation : Application.ActivityLifecycleCallbacks {

  var currentActivity: Activity? = null
    private set

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityPaused(activity: Activity) {
    // The identity check means a pause from an older activity cannot clear a newer one that
    // resumed first.
    if (currentActivity === activity) currentActivity = null
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
