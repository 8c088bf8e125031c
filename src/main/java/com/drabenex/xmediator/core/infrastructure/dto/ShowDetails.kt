/*
 * Gson payload of a show's ad space, which may be null.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class ShowDetails(
    @SerializedName("ad_space") private val adSpace: String?,
)
