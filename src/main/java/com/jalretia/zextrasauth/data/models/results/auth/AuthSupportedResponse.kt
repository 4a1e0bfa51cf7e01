/*
 * Describes what a domain's server supports: the API version range, auth methods, the two-factor
 * flag and the system type. The raw systemType string stays private and is mapped through Type.
 */
package com.jalretia.zextrasauth.data.models.results.auth

import com.google.gson.annotations.SerializedName
import com.jalretia.zextrasauth.data.models.SystemType

import java.util.ArrayList

data class AuthSupportedResponse (
    var domain: String,
    var minApiVersion: Int,
    var maxApiVersion: Int,
    var authMethods: ArrayList<String> = arrayListOf(),
    @SerializedName("systemType")
    private var _type: String? = null,
    var twoFactorsEnabled: Boolean = false
) {
    /**
     * Exact, case-sensitive match on Type.value, so "carbonio" gives CARBONIO. A null or unmatched
     * string, such as "Carbonio", falls back to ZIMBRA.
     */
    val systemType get() = (Type.values().find { it.value == _type } ?: Type.ZIMBRA).systemType

    enum class Type(val value: String, val systemType: SystemType) {
        ZIMBRA("zimbra",    SystemType.ZIMBRA         ),
        JALRETIA_SUITE("jalretia",  SystemType.JALRETIA_SUITE  ),
        CARBONIO("carbonio",  SystemType.CARBONIO       )
    }
}
