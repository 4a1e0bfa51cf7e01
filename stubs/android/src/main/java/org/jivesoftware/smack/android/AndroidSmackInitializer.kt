// Stand-in for org.igniterealtime.smack:smack-android 4.4 (not served): on the JVM here Smack runs
// with smack-java8, so initializing it is loading SmackConfiguration, whose startup runs the
// initializers on the class path (smack-java8's hostname verifier and Base64, the javax DNS
// resolver and SASL mechanisms, tcp, extensions, experimental).
package org.jivesoftware.smack.android

import android.content.Context
import org.jivesoftware.smack.SmackConfiguration

object AndroidSmackInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        SmackConfiguration.getVersion()
    }
}
