/*
 * Pairs the shared event fields with one payload. Both are transient, so only
 * BatchEventDTOSerializer writes them.
 */
package com.drabenex.xmediator.core.infrastructure.dto

internal data class BatchEventDTO(
    @Transient val baseBatchEventDTO: BaseBatchEventDTO,
    @Transient val payload: BatchEventPayload
)
