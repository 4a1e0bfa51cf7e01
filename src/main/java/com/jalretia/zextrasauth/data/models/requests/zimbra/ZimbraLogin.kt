/*
 * Builds a Zimbra AuthRequest body: the urn:zimbraAccount namespace, the account chosen by name,
 * the password and a productQuery flag set to true. ZimbraBase checks for this type to leave the
 * account out of its header.
 */
package com.jalretia.zextrasauth.data.models.requests.zimbra

import com.google.gson.annotations.SerializedName

class ZimbraLogin(
    val email: String,
    val password: String
) {
    @SerializedName("AuthRequest")
    val body: Body = Body()

    inner class Body {
        @SerializedName("_jsns")
        val context = "urn:zimbraAccount"
        // Inner classes read the outer email and password when Body is built, which happens during
        // ZimbraLogin construction.
        val account = Account(email)
        @SerializedName("password")
        val pwd = password
        val productQuery = ProductQuery()

        inner class Account(email: String) {
            @SerializedName("_content")
            val email: String = email

            @SerializedName("by")
            private val type: String = "name"

        }

        inner class ProductQuery(
            val _content: Boolean = true
        )
    }
}
