/*
 * Gson deserializer that pulls a Zimbra fault's code and reason out of a JSON envelope and builds
 * a ZimbraError from them.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ZimbraErrorDeserializer : JsonDeserializer<ZimbraError> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZimbraError? {
        // If Body or Fault is missing, the result is null instead of an error.
        return json?.asJsonObject?.get("Body")?.asJsonObject?.get("Fault")?.asJsonObject?.let {
            // Without a code no ZimbraError is built and this returns null, while the reason stays
            // optional.
            val code =
                it.get("Detail")?.asJsonObject?.get("Error")?.asJsonObject?.get("Code")?.asString ?: return null
            val reason = it.get("Reason")?.asJsonObject?.get("Text")?.asString
            ZimbraError(code, reason)
        }
    }
}
