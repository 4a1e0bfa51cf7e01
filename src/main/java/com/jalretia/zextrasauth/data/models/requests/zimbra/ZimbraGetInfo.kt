/*
 * Serializes to a GetInfoRequest object holding only the urn:zimbraAccount namespace.
 */
package com.jalretia.zextrasauth.data.models.requests.zimbra

import com.google.gson.annotations.SerializedName

class ZimbraGetInfo {
    @SerializedName("GetInfoRequest")
    val body = Body()

    inner class Body {
        @SerializedName("_jsns")
        val context = "urn:zimbraAccount"
    }

}
