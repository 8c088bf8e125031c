/*
 * Gson payload that pairs an IAF rule with a cache type, both as strings.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class IafInfo(
    @SerializedName("rule") private val rule: String,
    @SerializedName("cache_type") private val cacheType: String,
)
