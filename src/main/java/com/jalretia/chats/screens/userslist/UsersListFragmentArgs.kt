/*
 * Holds the users-list screen's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the fixed keys "actionType", "roomId" and "selectedUsersID". The
 * toBundle and toSavedStateHandle methods write these keys, and the two companion readers read
 * them back, so both sides must keep the same key strings. actionType is required: both readers
 * throw when its key is absent or holds null. roomId and selectedUsersID fall back to null when
 * their keys are missing.
 */
package com.jalretia.chats.screens.userslist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import java.io.Serializable

data class UsersListFragmentArgs(
  val actionType: ActionType,
  val roomId: String? = null,
  val selectedUsersID: Array<String>? = null,
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a type implementing both is stored with
   * putParcelable. A Java enum always implements Serializable, so an enum action type takes the
   * second branch. The cast warning is suppressed because the runtime check, not the static type,
   * guarantees that the cast holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.putParcelable("actionType", this.actionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
      result.putSerializable("actionType", this.actionType as Serializable)
    } else {
      throw UnsupportedOperationException(ActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString and putStringArray accept null, so a null roomId or selectedUsersID still creates
    // its key, holding null, and fromBundle reads that back as null.
    result.putString("roomId", this.roomId)
    result.putStringArray("selectedUsersID", this.selectedUsersID)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same branch order, so fromSavedStateHandle can
   * rebuild these arguments.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    result.set("selectedUsersID", this.selectedUsersID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsersListFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal the stored actionType
      // with this app's classes.
      bundle.classLoader = UsersListFragmentArgs::class.java.classLoader
      val __actionType : ActionType?
      if (bundle.containsKey("actionType")) {
        if (Parcelable::class.java.isAssignableFrom(ActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
          // bundle.get returns whatever object is stored under the key; the cast throws
          // ClassCastException if that object is not an ActionType.
          __actionType = bundle.get("actionType") as ActionType?
        } else {
          throw UnsupportedOperationException(ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing actionType is an error rather than a default, because the property is non-null
        // and the constructor gives it no default value.
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
      } else {
        __roomId = null
      }
      val __selectedUsersID : Array<String>?
      if (bundle.containsKey("selectedUsersID")) {
        __selectedUsersID = bundle.getStringArray("selectedUsersID")
      } else {
        __selectedUsersID = null
      }
      return UsersListFragmentArgs(__actionType, __roomId, __selectedUsersID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsersListFragmentArgs {
      // Follows the same required and optional rules as fromBundle, but sets no class loader and
      // reads values from the handle by key.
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
      val __selectedUsersID : Array<String>?
      if (savedStateHandle.contains("selectedUsersID")) {
        __selectedUsersID = savedStateHandle["selectedUsersID"]
      } else {
        __selectedUsersID = null
      }
      return UsersListFragmentArgs(__actionType, __roomId, __selectedUsersID)
    }
  }
}
