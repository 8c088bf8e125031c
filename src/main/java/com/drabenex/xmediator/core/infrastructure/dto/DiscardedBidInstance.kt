/*
 * Gson payload naming a discarded bid instance by its id, with its eCPM.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class DiscardedBidInstance(
    @SerializedName("id") private val id: String,
    @SerializedName("ecpm") private val ecpm: Float,
)
