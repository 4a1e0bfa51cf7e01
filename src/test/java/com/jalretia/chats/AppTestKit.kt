package com.jalretia.chats

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.canhub.cropper.CropImage
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.screens.MainActivity
import com.jalretia.stubs.server.ChatsServer
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as the device would: its own Application (created by Robolectric from the
 * manifest), the manifest's startup provider, the launcher activity and every activity the app
 * starts, against the backend stand-in.
 */
object AppTestKit {
  /** The stand-in's address as a user types it on the startup screen. */
  const val SERVER = "127.0.0.1"

  val app: ChatsApplication get() = RuntimeEnvironment.getApplication() as ChatsApplication

  /**
   * Starts the stand-in, the startup provider (which a device creates with the process, before any
   * activity) and the launcher activity.
   */
  fun launch(): MainActivity {
    ChatsServer.start()
    newProcessLifecycle()
    app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
  }

  /**
   * A device runs the app in a new process, whose lifecycle begins again and follows this
   * application's activities. Robolectric keeps it from an earlier test's launch, bound to that
   * test's application: it begins again here, with the observer the application gives it.
   */
  private fun newProcessLifecycle() {
    val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
    if (owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) return
    val type = ProcessLifecycleOwner::class.java
    mapOf("registry" to LifecycleRegistry(owner), "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
      .forEach { (name, value) -> type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
    type.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
    owner.lifecycle.addObserver(app.sessionService.defaultLifecycleObserver)
  }

  /**
   * Waits for the next activity the app starts, creates and resumes it as the system would.
   */
  fun <T : Activity> next(type: Class<T>): T {
    var intent = shadowOf(app).peekNextStartedActivity()
    waitUntil {
      intent = shadowOf(app).peekNextStartedActivity()
      intent?.component?.className == type.name
    }
    shadowOf(app).nextStartedActivity
    return Robolectric.buildActivity(type, intent).setup().get()
  }

  /** Signs in from the startup screen, as a user does, and returns the app's main screen. */
  fun signIn(
    email: String,
    password: String,
    auth: Activity = next(com.jalretia.zextrasauth.screens.ZxAuthActivity::class.java)
  ): MainActivity {
    auth.type(com.jalretia.zextrasauth.R.id.server_edit_text, SERVER)
    auth.click(com.jalretia.zextrasauth.R.id.continue_button)
    auth.type(com.jalretia.zextrasauth.R.id.email_edit_text, email)
    auth.type(com.jalretia.zextrasauth.R.id.password_edit_text, password)
    auth.click(com.jalretia.zextrasauth.R.id.email_login_button)
    return next(MainActivity::class.java)
  }

  /**
   * Waits for the session's first setup after a sign-in to have run (its last step registers the
   * push token): a logout or a connection switched off meanwhile would be undone by its steps.
   */
  fun waitForSessionSetup() = waitUntil { app.preferencesDao.firebaseTokenSentToServer }

  /** Waits for a view with this id to show, then types the text into it. */
  fun Activity.type(id: Int, text: String) {
    waitUntil { findViewById<View>(id)?.isShown == true }
    findViewById<EditText>(id).setText(text)
  }

  /** Waits for a view with this id to show, then clicks it. */
  fun Activity.click(id: Int) {
    waitUntil { findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
    findViewById<View>(id).performClick()
  }

  /** Hands the cropper's answer (a 64 px picture) to the result callback that started it, as its activity would. */
  fun Activity.returnCroppedPicture() {
    var request: Intent? = null
    waitUntil { request = shadowOf(this).peekNextStartedActivityForResult()?.intent; request != null }
    val file = File(cacheDir, "cropped.png")
    file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = Uri.fromFile(file)
    val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), Rect(0, 0, 64, 64), 0, Rect(0, 0, 64, 64), 1)
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
  }

  /** A view of the latest dialog (a bottom sheet) once it shows. */
  fun dialogView(id: Int): View {
    waitUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<View>(id)?.isShown == true }
    return ShadowDialog.getLatestDialog().findViewById(id)
  }

  /** The fragment the activity's navigation host shows. */
  fun FragmentActivity.shownFragment(hostId: Int): Fragment? =
    supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.primaryNavigationFragment

  /** Runs the main looper until the condition holds, failing after 60 s (a loaded machine is slow). */
  fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    assertTrue(done())
  }
}
