/*
 * Checks the string extensions used to normalise server input and to validate form fields.
 * sanitizeServerHost trims, lowercases and drops any path, adds https only when no scheme is
 * given, and keeps an explicit scheme and port.
 */
package com.jalretia.zextrasauth.extensions

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringKtTest {

    @Test
    fun serverHostKeepsSchemeAndDropsPathAndCase() {
        // " Mail.Example.com/path " is trimmed, lowercased and cut at the path, then gets https
        // because it had no scheme.
        assertEquals("https://mail.example.com", " Mail.Example.com/path ".sanitizeServerHost())
        assertEquals("http://mail.example.com:8080", "http://mail.example.com:8080/x".sanitizeServerHost())
        assertEquals("https://mail.example.com", "https://mail.example.com".sanitizeServerHost())
    }

    @Test
    fun emailAndUrlRules() {
        assertTrue("user@example.com".isEmail())
        assertFalse("user@".isEmail())
        // A bare host without a scheme still counts as a valid URL, while text with spaces does
        // not.
        assertTrue("mail.example.com".isValidUrl())
        assertFalse("not a url".isValidUrl())
    }
}
