/*
 * Answers both the first lookup and every follow-up lookup with the same hard-coded result, always
 * wrapped as a success so an HttpError is never returned. Both find and findNext pass only
 * request.adRequest on to buildTestWaterfall, so every other field of the incoming request is
 * ignored. The single entry names the LoomitTestModeMediation class and takes
 * developerSettings.testLoadParams, which is read again each time a result is built.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.banner.e.BannerMode
import com.drabenex.xmediator.core.domain.initialization.entities.InstanceType
import com.drabenex.xmediator.core.domain.waterfall.WaterfallRepository
import com.drabenex.xmediator.core.domain.waterfall.entities.AdRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.request.Instance
import com.drabenex.xmediator.core.domain.waterfall.entities.request.NextWaterfallRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.result.Network
import com.drabenex.xmediator.core.domain.waterfall.entities.result.Waterfall
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallStats
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A [WaterfallRepository] that always returns a fixed single-instance waterfall for the Loomit test
 * mode, using the test load params from [DeveloperSettingsHelper].
 */
internal class TestModeWaterfallRepository : WaterfallRepository {
    /**
     * Points at the DeveloperSettingsHelper object itself, so testLoadParams is read on every
     * build rather than once when this repository is created.
     */
    private val developerSettings = DeveloperSettingsHelper

    override suspend fun find(request: WaterfallRequest): Either<HttpError, Waterfall> =
        success(buildTestWaterfall(request.adRequest))

    /**
     * Returns the same single-entry result as find, so asking for the next one never moves past
     * it.
     */
    override suspend fun findNext(request: NextWaterfallRequest): Either<HttpError, Waterfall> =
        success(buildTestWaterfall(request.adRequest))

    /**
     * Builds a new result on every call. All numeric, boolean and string arguments are fixed
     * constants, so only the passed-in value and testLoadParams differ between calls.
     */
    private fun buildTestWaterfall(request: AdRequest): Waterfall =
        Waterfall(
            "loomit_test_mode",
            request,
            listOf(
                Instance(
                    "loomit_test_mode_instance",
                    "LoomitTestModeInstance",
                    "com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.LoomitTestModeMediation",
                    Network("xmediator_test"),
                    false,
                    false,
                    developerSettings.testLoadParams,
                    0.1f,
                    30.toDuration(DurationUnit.SECONDS),
                    -1,
                    null,
                    InstanceType.MEDIATION,
                    0,
                    false
                )
            ),
            0,
            0L,
            BannerMode.a,
            mapOf("server_bids" to emptyList()),
            null,
            false,
            WaterfallStats(0),
            null
        )
}
