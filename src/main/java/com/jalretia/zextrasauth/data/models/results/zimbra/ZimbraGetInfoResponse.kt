/*
 * Holds the fields taken from a Zimbra GetInfo response for the account.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

data class ZimbraGetInfoResponse(
    val userId: String,
    val email: String,
    val fullName: String?,
    val screenLockRequired: Boolean
)
