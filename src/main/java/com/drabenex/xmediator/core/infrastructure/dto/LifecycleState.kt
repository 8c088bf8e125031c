/*
 * Gson payload carrying a lifecycle state string under the key state.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class LifecycleState(
    @SerializedName("state") private val state: String,
)
