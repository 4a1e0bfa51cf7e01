/*
 * Carries the search screen's arguments: a required action type and optional forwarded-message and
 * starter-room ids. The arguments go into and come back out of either a Bundle or a
 * SavedStateHandle under the keys "actionType", "fwdMessageId" and "starterRoomId", so writer and
 * reader must agree on these keys. The action type is stored as Parcelable if its class implements
 * it, otherwise as Serializable. Reading throws if the action type is missing or null, or if its
 * class is neither. Absent ids come back as null.
 */
package com.jalretia.chats.screens.searchlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchFragmentArgs(
    val actionType: SearchViewModel.ActionType,
    val fwdMessageId: String? = null,
    val starterRoomId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fwdMessageId", this.fwdMessageId)
        result.putString("starterRoomId", this.starterRoomId)
        // The check is made on the class, not on the value, so every instance takes the same
        // branch. If ActionType implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
            result.putParcelable("actionType", this.actionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
            result.putSerializable(
                "actionType",
                this.actionType as Serializable
            )
        } else {
            // This branch is reached only when ActionType implements neither interface, so
            // toBundle fails for every instance of that class, not just for some values.
            throw UnsupportedOperationException(SearchViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fwdMessageId"] = this.fwdMessageId
        result["starterRoomId"] = this.starterRoomId
        if (Parcelable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
            result["actionType"] = this.actionType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
            result["actionType"] = this.actionType as Serializable
        } else {
            throw UnsupportedOperationException(SearchViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Bundle values are read with this class's loader, so the action type's class can be
            // resolved when the bundle is unpacked.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            var fwdMessageId: String?
            if (bundle.containsKey("fwdMessageId")) {
                fwdMessageId = bundle.getString("fwdMessageId")
            } else {
                fwdMessageId = null
            }

            val starterRoomId: String?
            if (bundle.containsKey("starterRoomId")) {
                starterRoomId = bundle.getString("starterRoomId")
            } else {
                starterRoomId = null
            }

            // Presence is checked before the interface check, so a missing key reports the
            // missing-argument error even when the class is also unsupported.
            if (!bundle.containsKey("actionType")) {
                throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java) && !Serializable::class.java.isAssignableFrom(
                    SearchViewModel.ActionType::class.java
                )
            ) {
                throw UnsupportedOperationException(SearchViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A value of some other type under this key makes the cast throw
                // ClassCastException rather than the IllegalArgumentException below.
                val actionType: SearchViewModel.ActionType? =
                    bundle["actionType"] as SearchViewModel.ActionType?
                if (actionType == null) {
                    throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
                } else {
                    return SearchFragmentArgs(actionType, fwdMessageId, starterRoomId)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            var fwdMessageId: String?
            if (savedStateHandle.contains("fwdMessageId")) {
                // The cast throws ClassCastException if a non-String value was stored under this
                // key.
                fwdMessageId = savedStateHandle["fwdMessageId"] as String?
            } else {
                fwdMessageId = null
            }

            val starterRoomId: String?
            if (savedStateHandle.contains("starterRoomId")) {
                starterRoomId = savedStateHandle["starterRoomId"] as String?
            } else {
                starterRoomId = null
            }

            // The same order of checks as fromBundle, so both sources reject bad input with the
            // same exceptions.
            if (!savedStateHandle.contains("actionType")) {
                throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java) && !Serializable::class.java.isAssignableFrom(
                    SearchViewModel.ActionType::class.java
                )
            ) {
                throw UnsupportedOperationException(SearchViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val actionType: SearchViewModel.ActionType? =
                    savedStateHandle["actionType"] as SearchViewModel.ActionType?
                if (actionType == null) {
                    throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value")
                } else {
                    return SearchFragmentArgs(actionType, fwdMessageId, starterRoomId)
                }
            }
        }
    }
}
