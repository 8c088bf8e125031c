/*
 * Gson payload holding a waterfall's size as an integer.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class WaterfallInfo(
    @SerializedName("size") private val size: Int,
)
