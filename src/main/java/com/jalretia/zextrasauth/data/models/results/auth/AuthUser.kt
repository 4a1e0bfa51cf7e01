/*
 * Holds a signed-in user's identity and profile flags, and every field is mutable.
 */
package com.jalretia.zextrasauth.data.models.results.auth

data class AuthUser(
    var userId: String,
    var primaryEmail: String?,
    var displayName: String?,
    var lastSeen: Long?,
    var guest: Boolean = false,
    var picturePresent: Boolean = false
)
