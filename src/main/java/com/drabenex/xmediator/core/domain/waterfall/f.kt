package com.drabenex.xmediator.core.domain.waterfall

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.d
import com.drabenex.xmediator.core.domain.waterfall.entities.result.q

/**
 * Finds the waterfall for a request, and the next one after it.
 */
interface f {
    suspend fun find(request: com.drabenex.xmediator.core.domain.waterfall.entities.request.f): Either<HttpError, q>

    suspend fun findNext(request: d): Either<HttpError, q>
}
