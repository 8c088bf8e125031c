/*
 * Gson payload for one waterfall instance: id, name, class name and eCPM; the class name's JSON
 * key is classname, with no underscore.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class WaterfallInstance(
    @SerializedName("id") private val id: String,
    @SerializedName("name") private val name: String,
    @SerializedName("classname") private val classname: String,
    @SerializedName("ecpm") private val ecpm: Float,
)
