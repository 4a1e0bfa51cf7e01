/*
 * Carries the one required roomId argument to and from the virtual room action sheet, using the
 * same "roomId" key for both a Bundle and a SavedStateHandle. The to-methods always write the key.
 * The from-methods throw IllegalArgumentException when the key is missing or its value is null, so
 * any instance they return holds a non-null id.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VirtualRoomsActionBottomSheetFragmentArgs(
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
        fun fromBundle(bundle: Bundle): VirtualRoomsActionBottomSheetFragmentArgs {
            // Sets the class loader the bundle uses for unparcelling before any key is read from
            // it.
            bundle.setClassLoader(VirtualRoomsActionBottomSheetFragmentArgs::class.java.classLoader)
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // containsKey is still true when "roomId" was stored as null, so a null value
                // needs its own check apart from a missing key.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return VirtualRoomsActionBottomSheetFragmentArgs(__roomId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VirtualRoomsActionBottomSheetFragmentArgs {
            val __roomId : String?
            if (savedStateHandle.contains("roomId")) {
                __roomId = savedStateHandle["roomId"]
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return VirtualRoomsActionBottomSheetFragmentArgs(__roomId)
        }
    }
}
