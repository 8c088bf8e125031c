/*
 * Serializes SDK info: the client version and the adapter version map, plus a fixed sdk_version
 * constant that is always included.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal class SdkInfoDTO(
    @SerializedName("client_version") private val clientVersion: String?,
    @SerializedName("adapter_versions") private val adapterVersions: Map<String, String>
) {
    @SerializedName("sdk_version")
    private val sdkVersion: String = "1.155.1"
}
