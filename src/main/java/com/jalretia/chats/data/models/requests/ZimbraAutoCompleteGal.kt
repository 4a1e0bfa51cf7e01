/*
 * Builds a Zimbra GAL autocomplete request nested under "AutoCompleteGalRequest", with the query
 * and type key in Body beside fixed namespace, name-ascending sort, a 50-result limit and needExp.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ZimbraAutoCompleteGal(query: String, type: GalType = GalType.ACCOUNT) {

    @SerializedName("AutoCompleteGalRequest")
    val body = Body(query, type.zimbraKey)

    @Keep
    inner class Body(@SerializedName("name") val query: String, @SerializedName("type") val type: String) {
        val _jsns = "urn:zimbraAccount"
        val sortBy = "nameAsc"
        val limit = 50
        val needExp = 1
    }

    /**
     * zimbraKey is the string sent as "type", e.g. GROUP gives "group"; ACCOUNT is the constructor
     * default.
     */
    enum class GalType(val zimbraKey: String) {
        ACCOUNT("account"),
        RESOURCE("resource"),
        GROUP("group"),
        ALL("all");
    }
}
