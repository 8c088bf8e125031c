/*
 * Gson payload with a single enabled flag.
 */
package com.drabenex.xmediator.core.infrastructure.dto.notification

import com.google.gson.annotations.SerializedName

internal class NotificationSettings(
    @SerializedName("enabled") private val enabled: Boolean,
)
