/*
 * Tests IafLoader and IafRuleSelector over cache providers that hold fixed entries in memory. A
 * load that can fill a rule wraps that rule's winning entry and makes its result current. A load
 * that cannot fill any rule keeps one pending loadable and the initial result. selectRule's choice
 * follows the target score, the rule's weight, priority and the order of rules and cache types.
 */
package com.drabenex.xmediator.core

import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.adprovider.adrepository.AdRuleProvider
import com.drabenex.xmediator.core.domain.adprovider.adrepository.PendingLoadable
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType.AutoLoading
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType.Manual
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdRuleSet.AdRule
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IafAdLoadable
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IafLoader
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IafRuleSelector
import com.drabenex.xmediator.core.domain.waterfall.entities.result.RuleScore
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult.ResultEntry
import com.drabenex.xmediator.core.infrastructure.repositories.ViewabilityConfigurationRepository
import com.drabenex.xmediator.core.utils.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IafTest {
    /**
     * The weight serves as both score and eCPM; for 2f the default id is "w2.0", which also names
     * the instance, and the load result id becomes "l-w2.0".
     */
    private fun entry(weight: Float, priority: Int = 1, id: String = "w$weight") =
        ResultEntry(WaterfallResult(weight, priority), LoadResult("l-$id", id, InstanceInformation(id, id, "c", weight)))

    /**
     * A provider whose available entries are fixed when it is created, in argument order.
     */
    private fun provider(vararg entries: ResultEntry) = object : AdRuleProvider {
        override fun availableEntries() = entries.toList()
    }

    /**
     * The result the loader starts with; the tests check that it stays current when nothing loads.
     */
    private val initial = LoadResult("initial", "initial", null)

    /**
     * Manual is the primary cache and there are no filler services, so only the given caches and
     * rules decide. The unconfined scope runs launched work in the calling thread until its first
     * suspension.
     */
    private fun loader(caches: Map<AdCacheType, AdRuleProvider>, rules: List<AdRule>) = IafLoader(
        primaryCacheType = Manual,
        cacheServices = LinkedHashMap(caches),
        fillerServices = LinkedHashMap(),
        rules = rules,
        scope = CoroutineScope(Dispatchers.Unconfined),
        initialResult = initial,
        iafRuleSelector = IafRuleSelector(),
        opportunityId = "opportunity",
        viewabilityConfiguration = ViewabilityConfigurationRepository(),
        dispatchers = CoroutineDispatchers(),
    )

    @Test
    fun loadWrapsTheWinningRulesEntryWithExtraData() {
        val autoLoaded = entry(5f)
        // The manual cache holds a 2 and the auto-loading cache a 5; the only rule names
        // AutoLoading, so the 5 wins even though Manual is the primary cache.
        val iafLoader = loader(mapOf(Manual to provider(entry(2f)), AutoLoading to provider(autoLoaded)), listOf(AdRule(listOf(AutoLoading), 1f)))
        // extraData set before load is carried onto the loadable it returns.
        iafLoader.extraData = "extra"

        val loadable = iafLoader.load() as IafAdLoadable

        assertSame(autoLoaded, loadable.entry)
        assertEquals("extra", loadable.extraData)
        // A winning load makes its entry's load result current, and the loadable is kept as the
        // loader's own.
        assertTrue(loadable.setAsCurrent)
        assertSame(autoLoaded.loadResult, iafLoader.currentResult())
        assertSame(loadable, iafLoader.getLoadable())
    }

    @Test
    fun loadWithNothingAvailableKeepsThePendingLoadableAndTheInitialResult() {
        // Both caches are empty, so the single rule cannot be filled.
        val iafLoader = loader(mapOf(Manual to provider(), AutoLoading to provider()), listOf(AdRule(listOf(AutoLoading), 1f)))

        val loadable = iafLoader.load()

        assertTrue(loadable is PendingLoadable)
        // A repeat load returns the same pending loadable instead of a new one.
        assertSame(loadable, iafLoader.load())
        assertSame(initial, iafLoader.currentResult())
    }

    @Test
    fun selectRuleFollowsItsRules() {
        val auto = AdRule(listOf(AutoLoading), 1f)
        // Two auto-loading ads with scores 2 and 3, in that order; each rule takes ads from the
        // front of this list.
        val available = linkedMapOf(AutoLoading to listOf(entry(2f), entry(3f)))

        // With no target score, the first rule that can be filled wins.
        assertSame(auto, IafRuleSelector.selectRule(listOf(auto), null, available))
        // An equal score is discarded: 2 against 2 * 1.
        assertNull(IafRuleSelector.selectRule(listOf(auto), RuleScore(2f, 1), linkedMapOf(AutoLoading to listOf(entry(2f)))))
        // The target is scaled by the rule's weight: 2 loses against 1.5 * 1.5.
        assertNull(IafRuleSelector.selectRule(listOf(auto.copy(weight = 1.5f)), RuleScore(1.5f, 1), available))
        // A type listed twice takes the first two ads of its cache: 2 + 3 beats 4.
        val twice = AdRule(listOf(AutoLoading, AutoLoading), 1f)
        // auto alone would take the 2, which loses to 4, so the selector moves on to twice.
        assertSame(twice, IafRuleSelector.selectRule(listOf(auto, twice), RuleScore(4f, 1), available))
        // A higher priority wins over a higher score.
        assertNull(IafRuleSelector.selectRule(listOf(twice), RuleScore(1f, 2), available))
        // A rule whose first cache type has nothing available is skipped.
        val manualFirst = AdRule(listOf(Manual, AutoLoading), 1f)
        // With no target score, auto wins as soon as it is reached, which shows that skipping
        // manualFirst continued the search instead of ending it.
        assertSame(auto, IafRuleSelector.selectRule(listOf(manualFirst, auto), null, linkedMapOf(Manual to emptyList(), AutoLoading to listOf(entry(2f)))))
        // selectRule leaves the available lists as they were: both entries are still there after
        // every call.
        assertEquals(2, available.getValue(AutoLoading).size)
    }
}
