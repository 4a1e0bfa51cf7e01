/*
 * Converts the room create/edit screen's arguments to and from a Bundle or a SavedStateHandle
 * under the keys "actionType" and "roomId". The action type is required and the room id is
 * optional. The two write methods and the two read methods use the same keys and the same type
 * checks, so values written by one side can be read back by the other. Reading throws
 * IllegalArgumentException when the action type is absent or null, while a missing room id simply
 * becomes null.
 */
package com.jalretia.chats.screens.roomcreateedit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel.ActionType
import java.io.Serializable

data class RoomCreateEditFragmentArgs(
  val actionType: ActionType,
  val roomId: String? = null,
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable; if neither matches, nothing is written and the call throws.
    if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.putParcelable("actionType", this.actionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.putSerializable("actionType", this.actionType as Serializable)
    } else {
      throw UnsupportedOperationException(ActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null roomId is still stored under its key, so a reader finds the key and gets null, the
    // same result as when the key is absent.
    result.putString("roomId", this.roomId)
    return result
  }

  /**
   * Uses the same keys, checks and exception as toBundle, but writes into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.set("actionType", this.actionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.set("actionType", this.actionType as Serializable)
    } else {
      throw UnsupportedOperationException(ActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("roomId", this.roomId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoomCreateEditFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal the stored action type
      // using this app's classes.
      bundle.setClassLoader(RoomCreateEditFragmentArgs::class.java.classLoader)
      val __actionType : ActionType?
      if (bundle.containsKey("actionType")) {
        if (Parcelable::class.java.isAssignableFrom(ActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
          // The cast is nullable, so a key present with a null value reaches the explicit null
          // check below instead of failing here.
          __actionType = bundle.get("actionType") as ActionType?
        } else {
          throw UnsupportedOperationException(ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // actionType has no default, so an absent key is an error, unlike roomId, which falls back
        // to null.
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
      } else {
        __roomId = null
      }
      return RoomCreateEditFragmentArgs(__actionType, __roomId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoomCreateEditFragmentArgs {
      val __actionType : ActionType?
      if (savedStateHandle.contains("actionType")) {
        if (Parcelable::class.java.isAssignableFrom(ActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
          __actionType = savedStateHandle.get<ActionType?>("actionType")
        } else {
          throw UnsupportedOperationException(ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
      } else {
        __roomId = null
      }
      return RoomCreateEditFragmentArgs(__actionType, __roomId)
    }
  }
}
