/*
 * Checks strings against Android's email and web URL patterns, and reduces a typed server address
 * to a scheme plus authority.
 */
package com.jalretia.zextrasauth.extensions

import androidx.core.util.PatternsCompat
import java.net.URL

fun String.isEmail(): Boolean = this.let {
    PatternsCompat.EMAIL_ADDRESS.matcher(it).matches()
}

fun String.isValidUrl(): Boolean = this.let {
    PatternsCompat.WEB_URL.matcher(it).matches()
}

fun String.sanitizeServerHost(): String {
    val trimmed = this.trim().lowercase()
    val scheme: String
    val host = if (trimmed.startsWith("https://") || trimmed.startsWith("http://")) {
        URL(trimmed).authority
    } else {
        scheme = "https://"
        URL("$scheme$trimmed").authority
    }
    return when {
        trimmed.startsWith("http://") -> "http://$host"
        else -> "https://$host"
    }
}
