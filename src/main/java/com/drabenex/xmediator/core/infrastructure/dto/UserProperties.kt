/*
 * Gson payload of an optional user id and an optional map of custom properties.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class UserProperties(
    @SerializedName("user_id") private val userId: String?,
    @SerializedName("custom_properties") private val customProperties: Map<String, Any>?,
)
