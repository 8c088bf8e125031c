/*
 * Defines the three payload shapes a batched event can carry, each serialized by Gson from its
 * private fields under the SerializedName keys. BatchEventDTOSerializer flattens AdOpportunity and
 * Waterfall into the base event object and nests AppEvent under app_event. Flattened keys
 * therefore share one namespace with BaseBatchEventDTO. A new subclass needs its own branch in the
 * serializer, or its fields are never written.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal sealed class BatchEventPayload {

    /**
     * Flattened into the event. The two Sets are written as JSON arrays.
     */
    data class AdOpportunity(
        @SerializedName("type") private val type: String,
        @SerializedName("ad_space") private val adSpace: String?,
        @SerializedName("is_ready") private val isReady: Boolean,
        @SerializedName("is_capped") private val isCapped: Boolean,
        @SerializedName("ready_placements") private val placementsReady: Set<String>,
        @SerializedName("capping_rules") private val activeRuleIds: Set<String>
    ) : BatchEventPayload()

    /**
     * Nested, so its name key may match a base key without clashing.
     */
    data class AppEvent(
        @SerializedName("name") private val customName: String,
        @SerializedName("properties") private val properties: Map<String, Any>?,
        @SerializedName("custom") private val custom: Boolean?
    ) : BatchEventPayload()

    /**
     * Flattened into the event, so none of these keys may reuse a base key such as id, name or
     * session_id. The non-nullable lists and maps are always written, even when empty.
     */
    data class Waterfall(
        @SerializedName("placement_id") private val placementId: String,
        @SerializedName("lifecycle_id") private val lifecycleId: String,
        @SerializedName("waterfall_id") private val waterfallId: String,
        @SerializedName("waterfall_result") private val waterfall: List<WaterfallInstance>?,
        @SerializedName("waterfall_position") private val waterfallPosition: Int?,
        @SerializedName("winning_instance") private val winningInstance: WaterfallInstance?,
        @SerializedName("instance_result_type") private val waterfallResultType: String,
        @SerializedName("extra_instances") private val extraInstances: List<WaterfallInstance>,
        @SerializedName("extra_instances_type") private val extraInstanceType: String,
        @SerializedName("discarded_bid_instances") private val discardedCachedInstances: List<DiscardedBidInstance>?,
        @SerializedName("waterfall_info") private val waterfallInfoDto: WaterfallInfo?,
        @SerializedName("custom_event_properties") private val customEventProperties: Map<String, Any>,
        @SerializedName("type") private val type: String,
        @SerializedName("stats") private val stats: Map<String, Any>,
        @SerializedName("notify_params") private val notifyParams: Map<String, Any>,
        @SerializedName("show_details") private val showDetails: ShowDetails?,
        @SerializedName("lcs") private val lifecycleScope: LifecycleScope,
        @SerializedName("swapped") private val swapped: Boolean?,
        @SerializedName("opportunity_id") private val opportunityId: String?,
        @SerializedName("iaf") private val iafInfo: IafInfo?
    ) : BatchEventPayload()
}
