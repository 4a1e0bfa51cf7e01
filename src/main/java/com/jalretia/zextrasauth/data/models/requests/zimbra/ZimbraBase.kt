/*
 * Wraps a Zimbra request body in an envelope with "Header" and "Body" keys. The constructor's
 * context string becomes the account name in the header. A ZimbraLogin body gets no account.
 */
package com.jalretia.zextrasauth.data.models.requests.zimbra

import com.google.gson.annotations.SerializedName

class ZimbraBase<T>(context: String, body: T) {
    @SerializedName("Header")
    val header: Header = Header(context, body is ZimbraLogin)

    @SerializedName("Body")
    val body: T = body

    inner class Header(
        email: String,
        isLogin: Boolean
    ) {
        @SerializedName("context")
        val ctx: Context = Context(email, isLogin)

        inner class Context(
            email: String,
            isLogin: Boolean
        ) {
            @SerializedName("_jsns")
            val context = "urn:zimbra"
            // Null for login bodies. Gson skips null fields by default, so no account key is sent
            // for them.
            val account: Account? = if (isLogin) null else Account(email)

            inner class Account(email: String) {
                val _content = email
                val by = "name"
            }
        }
    }
}
