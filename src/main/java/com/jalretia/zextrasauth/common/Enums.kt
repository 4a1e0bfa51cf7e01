/*
 * Lists the known host apps, each with its package prefix, display name and supported system
 * types.
 */
package com.jalretia.zextrasauth.common

import android.net.Uri

import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.data.models.SystemType

object Enums {
    /**
     * init matches appId as a prefix of the package name; appName is a var.
     */
    enum class JalretiaApps(val appId: String, var appName: String, val supportedSystemTypes: Array<SystemType>) {
        MAIL("com.jalretia.iris", "Carbonio Mail", arrayOf(SystemType.JALRETIA_SUITE, SystemType.CARBONIO, SystemType.CARBONIO_CE)),
        TEAM("com.jalretia.team", "Jalretia Chats", SystemType.values()),
        CHATS("com.jalretia.chats", "Carbonio Chats", arrayOf(SystemType.CARBONIO, SystemType.CARBONIO_CE)),
        FILES("com.jalretia.files", "Carbonio Files", arrayOf(SystemType.CARBONIO, SystemType.CARBONIO_CE)),
        DRIVE("com.jalretia.drive", "Jalretia Drive", SystemType.values());

        /**
         * True only for MAIL, CHATS and FILES.
         */
        fun hasCEVersion(): Boolean =
            this in listOf(MAIL, CHATS, FILES)

        val contentUri: Uri get() =
            if (this == ZxAuthConfig.callingApp) {
                Uri.parse("content://${ZxAuthConfig.application.packageName}.JalretiaAuth.Provider/JalretiaAuth")
            } else {
                Uri.parse("content://$appId.JalretiaAuth.Provider/JalretiaAuth")
            }
    }
}
