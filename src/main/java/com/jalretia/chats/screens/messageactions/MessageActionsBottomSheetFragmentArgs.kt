/*
 * Converts a single required string argument, messageId, between a navigation Bundle or
 * SavedStateHandle and a typed args object. toBundle and toSavedStateHandle write it under the
 * "messageId" key. The fromBundle and fromSavedStateHandle factories read it back and throw
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.jalretia.chats.screens.messageactions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageActionsBottomSheetFragmentArgs(
  val messageId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("messageId", this.messageId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("messageId", this.messageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageActionsBottomSheetFragmentArgs {
      // Points the bundle at this class's class loader before any value is read, so values the
      // bundle unpacks are resolved with that loader.
      bundle.setClassLoader(MessageActionsBottomSheetFragmentArgs::class.java.classLoader)
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getString("messageId")
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return MessageActionsBottomSheetFragmentArgs(__messageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MessageActionsBottomSheetFragmentArgs {
      val __messageId : String?
      if (savedStateHandle.contains("messageId")) {
        // The handle's indexed getter result is held as String?, so a stored null reaches the
        // check below rather than failing here.
        __messageId = savedStateHandle["messageId"]
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return MessageActionsBottomSheetFragmentArgs(__messageId)
    }
  }
}
