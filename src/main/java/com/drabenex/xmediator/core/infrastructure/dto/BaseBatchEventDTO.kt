/*
 * Carries the fields shared by every batched event. BatchEventDTOSerializer serializes this object
 * first and then adds the payload's keys to the resulting JSON object.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.drabenex.xmediator.core.infrastructure.dto.notification.NotificationSettings
import com.google.gson.annotations.SerializedName

/**
 * Keep these wire keys distinct from flattened payload keys, because the serializer's later add
 * calls replace any existing key with the same name.
 */
internal class BaseBatchEventDTO(
    @SerializedName("id") private val id: String,
    @SerializedName("name") private val name: String,
    @SerializedName("elapsed_ms") private val elapsedMs: Long,
    @SerializedName("session_id") private val sessionId: String,
    @SerializedName("user_properties") private val userProperties: UserProperties,
    @SerializedName("device") private val device: Device,
    @SerializedName("consent") private val consent: ConsentInformation,
    @SerializedName("lts") private val lifecycleState: LifecycleState?,
    @SerializedName("sns") private val notificationSettings: NotificationSettings?
)
