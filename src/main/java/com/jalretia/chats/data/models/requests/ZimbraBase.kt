/*
 * Generic envelope placing any request object under "Body" and a header naming the account by
 * email. The nested inner classes yield Header.context, holding the urn:zimbra namespace and an
 * account entry.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ZimbraBase<T>(email: String, request: T) {
    @SerializedName("Header")
    val header = ZimbraHeader(email)

    @SerializedName("Body")
    val body = request

    @Keep
    inner class ZimbraHeader(email: String) {
        @SerializedName("context")
        val ctx = ZimbraHeaderContext(email)

        @Keep
        inner class ZimbraHeaderContext(email: String) {
            val _jsns = "urn:zimbra"

            val account = ZimbraHeaderAccount(email)

            // Serializes as the email in _content with by set to "name", so the account is looked
            // up by that address.
            @Keep
            inner class ZimbraHeaderAccount(email: String) {
                val _content = email
                val by = "name"
            }
        }
    }
}
