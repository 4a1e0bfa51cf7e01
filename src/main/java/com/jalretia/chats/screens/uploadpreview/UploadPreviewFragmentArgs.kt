/*
 * Carries the upload preview screen's navigation arguments: a room id, an array of file paths, and
 * an optional composer text and reply id. The arguments convert both ways between a Bundle and a
 * SavedStateHandle under the same four keys, so what toBundle or toSavedStateHandle writes is read
 * back by the matching factory. Either factory throws IllegalArgumentException when roomId or
 * paths is missing or null, while a missing optional key becomes null.
 */
package com.jalretia.chats.screens.uploadpreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Because paths is an Array, the data class equals and hashCode compare it by reference, so two
 * instances holding equal path contents are not equal.
 */
data class UploadPreviewFragmentArgs(
    val roomId: String,
    val paths: Array<String>,
    val composerText: String? = null,
    val replyId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putStringArray("paths", this.paths)
        // A null composerText or replyId is still written under its key, so fromBundle finds the
        // key and reads null, the same result as when the key is absent.
        result.putString("composerText", this.composerText)
        result.putString("replyId", this.replyId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["roomId"] = this.roomId
        result["paths"] = this.paths
        result["composerText"] = this.composerText
        result["replyId"] = this.replyId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadPreviewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = UploadPreviewFragmentArgs::class.java.classLoader
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // A key that is present but holds null gets a different message from a key that is
                // absent, though both throw.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __paths : Array<String>?
            if (bundle.containsKey("paths")) {
                __paths = bundle.getStringArray("paths")
                if (__paths == null) {
                    throw IllegalArgumentException("Argument \"paths\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paths\" is missing and does not have an android:defaultValue")
            }
            val __composerText : String?
            if (bundle.containsKey("composerText")) {
                // Optional values are not checked for null, so a stored null passes through
                // unchanged.
                __composerText = bundle.getString("composerText")
            } else {
                __composerText = null
            }
            val __replyId : String?
            if (bundle.containsKey("replyId")) {
                __replyId = bundle.getString("replyId")
            } else {
                __replyId = null
            }
            return UploadPreviewFragmentArgs(__roomId, __paths, __composerText,
                    __replyId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UploadPreviewFragmentArgs {
            val __roomId : String?
            if (savedStateHandle.contains("roomId")) {
                // The typed get casts the stored value to String without checking it, unlike
                // Bundle.getString.
                __roomId = savedStateHandle["roomId"]
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __paths : Array<String>?
            if (savedStateHandle.contains("paths")) {
                __paths = savedStateHandle["paths"]
                if (__paths == null) {
                    throw IllegalArgumentException("Argument \"paths\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paths\" is missing and does not have an android:defaultValue")
            }
            val __composerText : String?
            if (savedStateHandle.contains("composerText")) {
                // An absent key and a key holding null both give null here, mirroring fromBundle.
                __composerText = savedStateHandle["composerText"]
            } else {
                __composerText = null
            }
            val __replyId : String?
            if (savedStateHandle.contains("replyId")) {
                __replyId = savedStateHandle["replyId"]
            } else {
                __replyId = null
            }
            return UploadPreviewFragmentArgs(__roomId, __paths, __composerText,
                    __replyId)
        }
    }
}
