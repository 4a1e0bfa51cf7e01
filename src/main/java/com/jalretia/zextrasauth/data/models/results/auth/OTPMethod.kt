/*
 * Describes one one-time-password method as an id and an optional label, which Gson reads from the
 * "label" key. The object can be written to an Android Parcel and rebuilt from one.
 */
package com.jalretia.zextrasauth.data.models.results.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OTPMethod(
  val id: String,
  @SerializedName("label") val name: String? = null
): Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  class Creator: Parcelable.Creator<OTPMethod> {
    /**
     * Reads the fields in the order writeToParcel wrote them, and throws if the parcelled id is
     * null.
     */
    override fun createFromParcel(parcel: Parcel): OTPMethod =
      OTPMethod(parcel.readString()!!, parcel.readString())

    override fun newArray(size: Int): Array<OTPMethod?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OTPMethod> = Creator()
  }
}
