/*
 * Carries the waiting room's one required argument, the room id, between navigation and the screen
 * under the key "roomId". It converts the id to and from either a Bundle or a SavedStateHandle.
 * Both factory methods throw IllegalArgumentException when the key is missing or holds null, so
 * any instance they return has a non-null roomId.
 */
package com.jalretia.chats.screens.waitingroom

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WaitingRoomFragmentArgs(
    val roomId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("roomId", this.roomId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingRoomFragmentArgs {
            // Unparcelling then uses this class's loader rather than whatever loader the Bundle
            // arrived with.
            bundle.classLoader = WaitingRoomFragmentArgs::class.java.classLoader
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // A key that is present but mapped to null fails with its own message, separate
                // from the missing-key case below.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return WaitingRoomFragmentArgs(__roomId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitingRoomFragmentArgs {
            val __roomId : String?
            if (savedStateHandle.contains("roomId")) {
                // The indexed read is typed by the String? declaration above, so no explicit type
                // argument is given.
                __roomId = savedStateHandle["roomId"]
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return WaitingRoomFragmentArgs(__roomId)
        }
    }
}
