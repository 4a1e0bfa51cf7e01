/*
 * Zimbra GetInfo request carrying only the zimbraAccount namespace under "GetInfoRequest", suited
 * as the body T of ZimbraBase.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ZimbraGetInfo {
    @SerializedName("GetInfoRequest")
    val body = Body()

    @Keep
    inner class Body {
        val _jsns = "urn:zimbraAccount"
    }
}
