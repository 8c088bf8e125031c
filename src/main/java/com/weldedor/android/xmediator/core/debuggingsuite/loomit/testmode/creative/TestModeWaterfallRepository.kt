/*
 * Answers both the first lookup and every follow-up lookup with the same hard-coded result, always
 * wrapped as a success so an HttpError is never returned. Both find and findNext pass only
 * request.g on to buildTestWaterfall, so every other field of the incoming request is ignored. The
 * single entry names the LoomitTestModeMediation class and takes developerSettings.testLoadParams,
 * which is read again each time a result is built.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.initialization.entities.l
import com.drabenex.xmediator.core.domain.waterfall.entities.a
import com.drabenex.xmediator.core.domain.waterfall.entities.request.d
import com.drabenex.xmediator.core.domain.waterfall.entities.request.e
import com.drabenex.xmediator.core.domain.waterfall.entities.result.n
import com.drabenex.xmediator.core.domain.waterfall.entities.result.q
import com.drabenex.xmediator.core.domain.waterfall.entities.result.s
import com.drabenex.xmediator.core.domain.waterfall.f
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * An [f] that always returns a fixed single-instance waterfall for the Loomit test mode,
 * using the test load params from [DeveloperSettingsHelper].
 */
internal class TestModeWaterfallRepository : f {
    /**
     * Points at the DeveloperSettingsHelper object itself, so testLoadParams is read on every
     * build rather than once when this repository is created.
     */
    private val developerSettings = DeveloperSettingsHelper

    override suspend fun find(request: com.drabenex.xmediator.core.domain.waterfall.entities.request.f): Either<HttpError, q> =
        success(buildTestWaterfall(request.g))

    /**
     * Returns the same single-entry result as find, so asking for the next one never moves past
     * it.
     */
    override suspend fun findNext(request: d): Either<HttpError, q> =
        success(buildTestWaterfall(request.g))

    /**
     * Builds a new result on every call. All numeric, boolean and string arguments are fixed
     * constants, so only the passed-in value and testLoadParams differ between calls.
     */
    private fun buildTestWaterfall(request: a): q =
        q(
            "loomit_test_mode",
            request,
            listOf(
                e(
                    "loomit_test_mode_instance",
                    "LoomitTestModeInstance",
                    "com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.LoomitTestModeMediation",
                    n.a("xmediator_test"),
                    false,
                    false,
                    developerSettings.testLoadParams,
                    0.1f,
                    30.toDuration(DurationUnit.SECONDS),
                    -1,
                    null,
                    l.MEDIATION,
                    0,
                    false
                )
            ),
            0,
            0L,
            com.drabenex.xmediator.core.domain.banner.e.c.a,
            mapOf("server_bids" to emptyList()),
            null,
            false,
            s(0),
            null
        )
}
