/*
 * Holds the auth token and the optional product name from a Zimbra login.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

data class ZimbraLoginResponse(
    val zimbraToken: String,
    val productName: String?
)
