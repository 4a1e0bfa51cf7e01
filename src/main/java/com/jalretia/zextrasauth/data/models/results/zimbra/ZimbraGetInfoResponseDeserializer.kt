/*
 * Gson deserializer that reads a Zimbra GetInfo JSON envelope into ZimbraGetInfoResponse, and
 * returns null when the id or account name is absent.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ZimbraGetInfoResponseDeserializer : JsonDeserializer<ZimbraGetInfoResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZimbraGetInfoResponse? {
        val root = json?.asJsonObject ?: return null
        // Body and GetInfoResponse are read without null checks, so the envelope must contain
        // both.
        val infoResponse = root.get("Body").asJsonObject.get("GetInfoResponse").asJsonObject
        val userId = infoResponse.get("id")?.asString ?: return null
        val email = infoResponse.get("name")?.asString ?: return null
        // The display name comes from the user's prefs and may be null.
        val fullName =
            infoResponse.get("prefs")?.asJsonObject?.get("_attrs")?.asJsonObject?.get("zimbraPrefFromDisplay")?.asString
        // Reads the device-lock attribute from the account attrs, and a missing value defaults to
        // false.
        val screenLockRequired =
            infoResponse.get("attrs")?.asJsonObject?.get("_attrs")?.asJsonObject?.get("zimbraDeviceLockWhenInactive")?.asBoolean
                ?: false
        return ZimbraGetInfoResponse(userId, email, fullName, screenLockRequired)
    }
}
