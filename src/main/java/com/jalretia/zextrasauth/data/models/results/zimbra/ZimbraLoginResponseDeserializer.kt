/*
 * Gson deserializer that reads a Zimbra AuthResponse envelope into a ZimbraLoginResponse, with the
 * token ready to use as a cookie.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ZimbraLoginResponseDeserializer : JsonDeserializer<ZimbraLoginResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZimbraLoginResponse? {
        val root = json?.asJsonObject ?: return null
        // Body and AuthResponse are read without null checks, so both must be present.
        val authResponse = root.get("Body").asJsonObject.get("AuthResponse").asJsonObject
        // Only the first authToken entry's _content is used. For example, both "abc" and
        // "ZM_AUTH_TOKEN=abc" become "ZM_AUTH_TOKEN=abc".
        val rawToken =
            authResponse.get("authToken")?.asJsonArray?.firstOrNull()?.asJsonObject?.get("_content")?.asString ?: return null
        // Ensure the token carries the cookie prefix exactly once
        val zimbraToken = "ZM_AUTH_TOKEN=" + rawToken.removePrefix("ZM_AUTH_TOKEN=")
        // The product name is optional and stays null when productQuery is absent.
        val productName =
            authResponse.get("productQuery")?.asJsonObject?.get("productName")?.asJsonObject?.get("_content")?.asString
        return ZimbraLoginResponse(zimbraToken, productName)
    }
}
