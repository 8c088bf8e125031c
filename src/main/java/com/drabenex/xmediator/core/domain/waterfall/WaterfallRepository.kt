/*
 * A source of waterfalls; both lookups suspend and return either the waterfall or an HTTP error.
 */
package com.drabenex.xmediator.core.domain.waterfall

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.NextWaterfallRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.result.Waterfall

/**
 * Finds the waterfall for a request, and the next one after it.
 */
interface WaterfallRepository {
    /**
     * An Error holds the HTTP status and message in place of a waterfall.
     */
    suspend fun find(request: WaterfallRequest): Either<HttpError, Waterfall>

    /**
     * Takes a NextWaterfallRequest, the request type for any waterfall after the first.
     */
    suspend fun findNext(request: NextWaterfallRequest): Either<HttpError, Waterfall>
}
