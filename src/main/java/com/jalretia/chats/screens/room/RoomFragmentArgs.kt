package com.jalretia.chats.screens.room

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.jalretia.chats.data.models.results.GalUser
import java.io.Serializable

/**
 * Navigation arguments of the room screen: the room, or the user (by id or GAL entry) whose
 * one-to-one conversation is opened; all default to null.
 */
data class RoomFragmentArgs(
  val roomId: String? = null,
  val userId: String? = null,
  val gal: GalUser? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("roomId", this.roomId)
    result.putString("userId", this.userId)
    if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
      result.putParcelable("gal", this.gal as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
      result.putSerializable("gal", this.gal as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("roomId", this.roomId)
    result.set("userId", this.userId)
    result.set("gal", this.gal)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): RoomFragmentArgs {
      bundle.setClassLoader(RoomFragmentArgs::class.java.classLoader)
      val __roomId: String? = if (bundle.containsKey("roomId")) bundle.getString("roomId") else null
      val __userId: String? = if (bundle.containsKey("userId")) bundle.getString("userId") else null
      val __gal: GalUser? = if (bundle.containsKey("gal")) bundle.get("gal") as GalUser? else null
      return RoomFragmentArgs(__roomId, __userId, __gal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoomFragmentArgs {
      // Missing keys read as null, which every argument allows.
      val __roomId: String? = savedStateHandle["roomId"]
      val __userId: String? = savedStateHandle["userId"]
      val __gal: GalUser? = savedStateHandle["gal"]
      return RoomFragmentArgs(__roomId, __userId, __gal)
    }
  }
}
