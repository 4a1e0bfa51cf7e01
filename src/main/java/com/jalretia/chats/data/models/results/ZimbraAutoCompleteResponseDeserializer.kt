/*
 * Gson deserializer turning a GAL autocomplete JSON reply into GalUser objects. It walks Body,
 * then AutoCompleteGalResponse, then the cn array, and reads each entry's _attrs. Entries lacking
 * _attrs, email or zimbraId are skipped.
 */
package com.jalretia.chats.data.models.results

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ZimbraAutoCompleteResponseDeserializer() : JsonDeserializer<List<GalUser>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<GalUser>? {
        val jsonObject = json?.asJsonObject ?: return null
        val autoCompleteGalResponse = jsonObject["Body"].asJsonObject["AutoCompleteGalResponse"] ?: return null
        // A missing cn gives an empty list rather than null, so no matches differ from no
        // response.
        val cnItems = autoCompleteGalResponse.asJsonObject["cn"]?.asJsonArray ?: return emptyList()
        val users = mutableListOf<GalUser>()
        for (jsonElement in cnItems) {
            val elementAsObject = jsonElement.asJsonObject["_attrs"] ?: continue
            val email = elementAsObject.asJsonObject["email"]?.asString ?: continue
            val type = elementAsObject.asJsonObject["type"]?.asString ?: ""
            val id = elementAsObject.asJsonObject["zimbraId"]?.asString ?: continue
            val name = elementAsObject.asJsonObject["fullName"]?.asString ?: ""
            // An entry with type "group" and a non-empty email becomes a distribution list. Any
            // other type, or none, gives a plain user.
            val isDistributionList = type == "group" && email.isNotEmpty()
            users.add(GalUser(id, email, name, isDistributionList = isDistributionList))
        }
        return users
    }
}
