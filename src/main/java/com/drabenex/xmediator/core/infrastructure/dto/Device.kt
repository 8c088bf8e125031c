/*
 * Gson payload of the device's OS version and model, under snake_case keys.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class Device(
    @SerializedName("os_version") private val osVersion: String,
    @SerializedName("model") private val model: String,
)
