/*
 * Gson payload of the user's consent flags; each may be null, and Gson omits null fields by
 * default.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class ConsentInformation(
    @SerializedName("has_user_consent") private val hasUserConsent: Boolean?,
    @SerializedName("do_not_sell") private val doNotSell: Boolean?,
    @SerializedName("is_child_directed") private val isChildDirected: Boolean?,
)
