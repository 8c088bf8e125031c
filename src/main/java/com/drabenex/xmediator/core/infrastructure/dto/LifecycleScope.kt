/*
 * Gson payload carrying a lifecycle id under the key id.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class LifecycleScope(
    @SerializedName("id") private val id: String,
)
