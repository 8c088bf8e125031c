/*
 * Holds one purchase event that Gson serializes from its private fields under the SerializedName
 * keys; sku and name may be null.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class PurchaseEventDTO(
    @SerializedName("id") private val id: String,
    @SerializedName("session_id") private val sessionId: String,
    @SerializedName("event_timestamp") private val eventTimestamp: Long,
    @SerializedName("amount") private val amount: Double,
    @SerializedName("currency") private val currency: String,
    @SerializedName("sku") private val sku: String?,
    @SerializedName("name") private val name: String?,
)
