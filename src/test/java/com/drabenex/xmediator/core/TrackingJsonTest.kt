/*
 * Checks the JSON shapes of the tracking data transfer objects with Gson. The shared gson instance
 * has BatchEventDTOSerializer registered, so each BatchEventDTO written through it combines one
 * BaseBatchEventDTO with one payload. Other tests use a plain Gson because the types they write or
 * read need no adapter. Where field order matters, assertions compare exact JSON strings. Where
 * only a few members matter, they read single members of a JsonObject tree.
 */
package com.drabenex.xmediator.core

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.AppEventName
import com.drabenex.xmediator.core.api.entities.CMPDebugGeography
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings
import com.drabenex.xmediator.core.domain.core.ClientInfo
import com.drabenex.xmediator.core.domain.tracking.BatchNotifierConfig
import com.drabenex.xmediator.core.domain.tracking.Trigger
import com.drabenex.xmediator.core.infrastructure.dto.BaseBatchEventDTO
import com.drabenex.xmediator.core.infrastructure.dto.BatchEventDTO
import com.drabenex.xmediator.core.infrastructure.dto.BatchEventDTOSerializer
import com.drabenex.xmediator.core.infrastructure.dto.BatchEventPayload
import com.drabenex.xmediator.core.infrastructure.dto.BatchNotifierConfigDTO
import com.drabenex.xmediator.core.infrastructure.dto.ConsentInformation
import com.drabenex.xmediator.core.infrastructure.dto.Device
import com.drabenex.xmediator.core.infrastructure.dto.LifecycleScope
import com.drabenex.xmediator.core.infrastructure.dto.PurchaseEventDTO
import com.drabenex.xmediator.core.infrastructure.dto.UserProperties
import com.drabenex.xmediator.core.infrastructure.dto.toSdkInfoDto
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackingJsonTest {
    /**
     * The adapter is registered for the exact class BatchEventDTO, and every BatchEventDTO
     * assertion below depends on its merging of base and payload.
     */
    private val gson = GsonBuilder().registerTypeAdapter(BatchEventDTO::class.java, BatchEventDTOSerializer()).create()
    /**
     * Shared base event whose null arguments are absent from the expected JSON below, so null
     * members are left out of the output rather than written as null.
     */
    private val base = BaseBatchEventDTO(
        "e1", "base_name", 5L, "s1", UserProperties("u1", null), Device("15", "pixel"),
        ConsentInformation(true, null, null), null, null
    )

    @Test
    fun serializerFlattensOrNestsEachPayload() {
        // The AdOpportunity fields appear at the top level right after the base fields. The empty
        // capping set is written as [].
        val opportunity = BatchEventPayload.AdOpportunity("rewarded", "shop", true, false, setOf("p1"), emptySet())
        assertEquals(
            """{"id":"e1","name":"base_name","elapsed_ms":5,"session_id":"s1","user_properties":{"user_id":"u1"},""" +
                """"device":{"os_version":"15","model":"pixel"},"consent":{"has_user_consent":true},"type":"rewarded",""" +
                """"ad_space":"shop","is_ready":true,"is_capped":false,"ready_placements":["p1"],"capping_rules":[]}""",
            gson.toJson(BatchEventDTO(base, opportunity))
        )

        // An AppEvent payload is nested instead of flattened: the base name stays at the top, and
        // the payload goes under app_event with its null third argument omitted.
        val appEvent = gson.toJsonTree(BatchEventDTO(base, BatchEventPayload.AppEvent("level_start", mapOf("n" to 1), null))).asJsonObject
        assertEquals("base_name", appEvent["name"].asString)
        assertEquals("""{"name":"level_start","properties":{"n":1}}""", appEvent["app_event"].toString())

        // Only four members of the flattened result are checked below. The LifecycleScope argument
        // is written under the lcs key as an object with its id.
        val waterfall = BatchEventPayload.Waterfall(
            "p", "l", "w", null, null, null, "fill", emptyList(), "none", null, null, emptyMap(),
            "waterfall", emptyMap(), emptyMap(), null, LifecycleScope("scope"), null, null, null
        )
        val waterfallJson = gson.toJsonTree(BatchEventDTO(base, waterfall)).asJsonObject
        assertEquals("waterfall", waterfallJson["type"].asString)
        assertEquals("""{"id":"scope"}""", waterfallJson["lcs"].toString())
        // Base members stay present after a Waterfall payload is flattened next to them.
        assertEquals("e1", waterfallJson["id"].asString)
        assertEquals("[]", waterfallJson["extra_instances"].toString())
    }

    @Test
    fun configDropsUnknownTriggersAndDefaultsAbsentFields() {
        // The expected config shows the three absent fields coming out as 0, 0L and false. The
        // unknown trigger is dropped, and the two known ones keep their order.
        val config = Gson().fromJson("""{"triggers":["waterfall","unknown","app_event"]}""", BatchNotifierConfigDTO::class.java).toDomain()

        assertEquals(BatchNotifierConfig(listOf(Trigger.WATERFALL, Trigger.APP_EVENT), 0, 0L, false), config)
    }

    @Test
    fun sdkInfoAndPurchaseSerialize() {
        // toSdkInfoDto copies the client version and adapter map, then adds an sdk_version that is
        // not taken from ClientInfo.
        assertEquals(
            """{"client_version":"2.0","adapter_versions":{"net":"1.0"},"sdk_version":"1.155.1"}""",
            Gson().toJson(ClientInfo("2.0", mapOf("net" to "1.0")).toSdkInfoDto())
        )
        // The null sixth argument is missing between currency and name, and the Long timestamp is
        // written without a decimal point.
        assertEquals(
            """{"id":"p","session_id":"s","event_timestamp":7,"amount":1.5,"currency":"USD","name":"gems"}""",
            Gson().toJson(PurchaseEventDTO("p", "s", 7L, 1.5, "USD", null, "gems"))
        )
    }

    @Test
    fun entitiesAreBuiltByTheirFactories() {
        // custom() sets the custom flag to true; standard() takes its name from the AppEventName
        // and leaves custom null.
        assertEquals(true, AppEvent.custom("tapped").custom)
        val standard = AppEvent.standard(AppEventName.LEVEL_START)
        assertEquals("level_start", standard.name)
        assertNull(standard.custom)
        // These toString checks pin the data-class form of the two entities, including a null ad
        // space.
        assertEquals("AdOpportunityEvent(adType=APP_OPEN, adSpace=null)", AdOpportunityEvent.appOpen(null).toString())
        assertEquals("CMPDebugSettings(cmpDebugGeography=NotEEA)", CMPDebugSettings(CMPDebugGeography.NotEEA).toString())
    }
}
