/*
 * Turns a BatchEventDTO into a single JSON object. The base fields are serialized first, and then
 * the payload is either merged flat or nested under app_event, depending on its subtype.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BatchEventDTOSerializer : JsonSerializer<Any> {
    override fun serialize(
        src: Any, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement {
        // Any source that is not a BatchEventDTO fails this cast.
        val batchEvent = src as BatchEventDTO
        val result: JsonObject = context.serialize(batchEvent.baseBatchEventDTO).asJsonObject

        when (val data = batchEvent.payload) {
            is BatchEventPayload.AdOpportunity -> {
                // Each payload key is copied to the top level, and JsonObject.add replaces a base
                // key with the same name.
                for ((key, value) in context.serialize(data).asJsonObject.entrySet()) {
                    result.add(key, value)
                }
            }

            is BatchEventPayload.AppEvent -> {
                // App events stay nested, as in {"id":…,"app_event":{"name":…}}, so their name
                // never overwrites the base name.
                result.add("app_event", context.serialize(data))
            }

            is BatchEventPayload.Waterfall -> {
                for ((key, value) in context.serialize(data).asJsonObject.entrySet()) {
                    result.add(key, value)
                }
            }
        }
        return result
    }
}
