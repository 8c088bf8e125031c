/*
 * Maps ClientInfo to SdkInfoDTO by copying the client version and the adapter versions.
 */
package com.drabenex.xmediator.core.infrastructure.dto

import com.drabenex.xmediator.core.domain.core.ClientInfo

internal fun ClientInfo.toSdkInfoDto(): SdkInfoDTO {
    return SdkInfoDTO(clientVersion, adapterVersions)
}
