/*
 * Serializes to a CheckLicenseRequest in the urn:zimbraAccount namespace that asks about the SMIME
 * feature.
 */
package com.jalretia.zextrasauth.data.models.requests.zimbra

import com.google.gson.annotations.SerializedName

class ZimbraCheckLicense {
    @SerializedName("CheckLicenseRequest")
    val body = Body()

    inner class Body {
        @SerializedName("_jsns")
        val context = "urn:zimbraAccount"
        val feature = "SMIME"
    }
}
