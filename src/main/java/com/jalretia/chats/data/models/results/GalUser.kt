/*
 * Directory user that Gson builds from JSON, taking id from zimbraId. It is parcelable so it can
 * pass between Android components, and it can build its picture URL from a server base.
 */
package com.jalretia.chats.data.models.results

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalUser (
    @SerializedName("zimbraId")  var id: String,
    var email: String,
    var fullName: String,
    var isSelected: Boolean = false,
    var isDistributionList: Boolean = false
) : BaseObservable(), Parcelable {

    fun getUserImage(server: String) : String{
        return "$server/services/chats/users/$id/picture"
    }

    /**
     * Falls back to email when fullName is empty, so the label is never blank while email is set.
     */
    fun getDisplayName() : String{
        return if (fullName.isEmpty()) email else fullName
    }
}
