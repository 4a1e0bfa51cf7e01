/*
 * Sets up process-wide state when the app starts. It fills the companion globals, plants logging,
 * initializes Realm, Smack and the upload service, and applies the stored night mode. It also
 * attaches session lifecycle observers and registers ZxAuthConfig callbacks that send login,
 * data-clearing and error events to the injected services. Other code can read the companion
 * fields only after onCreate has run.
 */
package com.jalretia.chats.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.notifications.NotificationService
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.extensions.timber.ReleaseTree
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.FirebaseUtils
import com.jalretia.zextrasauth.ZxAuthConfig
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import javax.inject.Inject
import net.gotev.uploadservice.UploadServiceConfig
import org.jivesoftware.smack.android.AndroidSmackInitializer
import timber.log.Timber

@HiltAndroidApp
class ChatsApplication : Hilt_ChatsApplication() {

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var preferencesDao: PreferencesDao

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    @Inject
    lateinit var fileUtils: FileUtils


    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate, so they are used only after this
        // call.
        super.onCreate()
        application = this
        context = applicationContext
        // The !! throws NullPointerException if the system returns no ANDROID_ID.
        deviceID =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)!!
        activityLifeCycleCallbackImplementation = ActivityLifeCycleCallbackImplementation()
        // Planted before the other setup steps, so any Timber logging from them goes through
        // ReleaseTree.
        Timber.plant(ReleaseTree())
        Realm.init(this)
        AndroidSmackInitializer.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(sessionService.defaultLifecycleObserver)
        registerActivityLifecycleCallbacks(activityLifeCycleCallbackImplementation)

        AppCompatDelegate.setDefaultNightMode(preferencesDao.selectedTheme.value)

        // The first lambda logs a login success and starts the session. The second clears app and
        // notification data. The third clears notifications, deletes the Firebase token and resets
        // initialSetupDone. The trailing lambda forwards each error with its fatal flag to
        // Crashlytics logging.
        ZxAuthConfig.init(application,
            false,
            {
                firebaseUtils.logOnLoginSuccess()
                sessionService.startSession()
            },
            {
                sessionService.clearAppData()
                notificationService.clearNotificationData()
            },
            {
                notificationService.clearNotificationData()
                firebaseUtils.deleteFirebaseToken()
                preferencesDao.initialSetupDone = false
            }
        ) { isFatal: Boolean, error: String ->
            firebaseUtils.logOnCrashlytics(isFatal, error)
        }
        // Runs after the ZxAuthConfig callbacks are registered and after the lifecycle observer is
        // attached.
        sessionService.initialize()
        fileUtils.clearTempFilesDirectory()
        notificationService.initialize()
        // Registers the upload service with the notification channel ID given as the second
        // argument.
        UploadServiceConfig.initialize(
            application,
            "com.jalretia.chats.notifications.upload.channel",
            false
        )
    }


    companion object {
        /**
         * Lateinit attributes which will be accessed for the application lifetime
         */
        lateinit var application: Application

        lateinit var context: android.content.Context

        lateinit var activityLifeCycleCallbackImplementation: ActivityLifeCycleCallbackImplementation

        /**
         * Returns null when the callback implementation holds no current activity, and throws if
         * called before onCreate assigns the callback object.
         */
        fun getCurrentActivity(): Activity? = activityLifeCycleCallbackImplementation.currentActivity

        lateinit var deviceID: String
    }
}
