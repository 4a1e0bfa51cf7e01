/*
 * Holds the two string arguments, roomId and userId, and converts them to and from a Bundle or a
 * SavedStateHandle under the same two keys. The to-methods write both values into a new container,
 * and the from-methods read them back into a new instance, so fromBundle(args.toBundle()) equals
 * args. Reading is strict: a missing key, or a key mapped to null, throws IllegalArgumentException
 * instead of falling back to a default.
 */
package com.jalretia.chats.screens.memberactions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MemberActionsBottomSheetFragmentArgs(
    val roomId: String,
    val userId: String
) : NavArgs {
    /**
     * A new Bundle is built on every call, so callers can change it without affecting this object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("userId", this.userId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("roomId", this.roomId)
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberActionsBottomSheetFragmentArgs {
            // The class loader is set before any value is read, so whatever the bundle unparcels
            // is resolved with this class's loader.
            bundle.classLoader = MemberActionsBottomSheetFragmentArgs::class.java.classLoader
            // roomId is checked before userId, so when both are absent or null the exception names
            // roomId.
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // containsKey alone lets through a key that was stored with an explicit null
                // value, and this check rejects that case.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return MemberActionsBottomSheetFragmentArgs(__roomId, __userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MemberActionsBottomSheetFragmentArgs {
            // Uses the same check order and exception cases as fromBundle, reading values through
            // the handle's key lookup instead of a Bundle.
            val __roomId : String?
            if (savedStateHandle.contains("roomId")) {
                __roomId = savedStateHandle["roomId"]
                if (__roomId == null) {
                    throw IllegalArgumentException(
                        "Argument \"roomId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException(
                        "Argument \"userId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return MemberActionsBottomSheetFragmentArgs(__roomId, __userId)
        }
    }
}
