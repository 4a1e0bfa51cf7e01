/*
 * Holds process-wide settings for the auth library: the host Application, callbacks the host
 * supplies, and the calling app worked out from the package name. init must run before anything
 * else reads these fields, because each lateinit property throws until it is assigned.
 * getUserAgent and Enums.JalretiaApps.contentUri both read callingApp and application. init also
 * checks that TLSv1.2 is available and asks Google Play services to update the security provider.
 */
package com.jalretia.zextrasauth

import android.app.Application
import android.content.Context
import android.os.Build

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.jalretia.zextrasauth.common.Enums

import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext

object ZxAuthConfig {
    internal lateinit var application: Application
    /**
     * Stays false unless init is given true.
     */
    internal var isDeveloperInstallation = false
    internal lateinit var performOnLoginSuccess: () -> Unit
    internal lateinit var clearAppDataCode: () -> Unit
    internal lateinit var callingApp: Enums.JalretiaApps
    internal lateinit var onLoginPageShowedCode: () -> Unit
    internal lateinit var showEnterMeetingPageCode: () -> Unit
    /**
     * The Boolean marks whether the message describes an exception; the default passed to init
     * ignores both arguments.
     */
    internal lateinit var logOnCrashlytics: (isExceptionToLog: Boolean, message: String) -> Unit

    /**
     * Built from the detected app name, the version, the SDK level and the device model, e.g.
     * "Carbonio Chats - Android - v1.4 - API33 - Pixel 7".
     */
    fun getUserAgent(): String =
        "${callingApp.appName} - Android - v${getAppVersion()} - API${Build.VERSION.SDK_INT} - ${Build.MODEL}"

    /**
     * On any exception it returns " undefined" with a leading space, which gives "v undefined" in
     * the user agent.
     */
    private fun getAppVersion(): String? {
        return try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: Exception) {
            " undefined"
        }
    }

    private fun initializeSSLContext(context: Context) {
        try {
            // Failures in this and the next block are only printed, so init carries on and never
            // throws because of them.
            SSLContext.getInstance("TLSv1.2");
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Update the security provider through Google Play services
        try {
            // installIfNeeded runs synchronously, so init blocks its calling thread until it
            // returns.
            ProviderInstaller.installIfNeeded(context.getApplicationContext())
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()

        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    fun init(
        application: Application,
        isDeveloperInstallation: Boolean = false,
        performOnLoginSuccess: () -> Unit,
        clearAppDataCode: () -> Unit,
        onLoginPageShowedCode: () -> Unit = {},
        showEnterMeetingPageCode: () -> Unit = {},
        logOnCrashlytics: (isExceptionToLog: Boolean, message: String) -> Unit = { _: Boolean, _: String -> }
    ) {
        this.application = application
        this.isDeveloperInstallation = isDeveloperInstallation
        this.performOnLoginSuccess = performOnLoginSuccess
        this.clearAppDataCode = clearAppDataCode
        this.onLoginPageShowedCode = onLoginPageShowedCode
        this.showEnterMeetingPageCode = showEnterMeetingPageCode
        this.logOnCrashlytics = logOnCrashlytics
        // The host app is detected by package name prefix, defaulting to Chats
        this.callingApp = Enums.JalretiaApps.values()
            .firstOrNull { application.packageName.startsWith(it.appId) } ?: Enums.JalretiaApps.CHATS
        // callingApp, set just above, takes the first enum entry in declaration order whose appId
        // prefixes the package name, e.g. "com.jalretia.files.debug" gives FILES and "org.example"
        // falls back to CHATS.
        initializeSSLContext(application)
    }
}
