/*
 * Exercises RoomImpressionStore on a Room database in the Robolectric application: impressions are
 * saved, then counted, summed or deleted through ordered sets of ImpressionFilter. The tests cover
 * revenue totals, averages and maxima; how tracking settings and toggles skip banner and native
 * saves; how setInitialization trims rows by cap and by retention; and deletion by filter or by
 * session. Toggles are global, so resetToggles restores both after each test.
 */
package com.drabenex.xmediator.core

import com.drabenex.xmediator.core.domain.core.TimeProvider
import com.drabenex.xmediator.core.domain.initialization.SessionIdProvider
import com.drabenex.xmediator.core.domain.initialization.entities.ImpressionSettings
import com.drabenex.xmediator.core.domain.segmentation.impressions.ImpressionFilter
import com.drabenex.xmediator.core.domain.segmentation.impressions.RoomImpressionStore
import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.RoomImpressionRepository
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class RoomImpressionStoreTest {
    /**
     * The store is given this same provider, so the session id the tests filter on is the one
     * saved with each impression.
     */
    private val sessionIdProvider = SessionIdProvider()
    private val store = RoomImpressionStore(RoomImpressionRepository(RuntimeEnvironment.getApplication()), TimeProvider(), sessionIdProvider)

    /**
     * linkedSetOf keeps the filters in the order given.
     */
    private fun filters(vararg filter: ImpressionFilter) = linkedSetOf(*filter)

    /**
     * Counts the rows of one ad type, blocking the test thread until the query returns.
     */
    private fun count(adType: AdType) = runBlocking { store.countImpressions(filters(ImpressionFilter.AdTypes(setOf(adType)))) }

    @After
    fun resetToggles() {
        XMediatorToggles.nativeSharesBannerImpressionDbSettings = false
        XMediatorToggles.isImpressionDbCleanupEnabled = false
    }

    @Test
    fun answersRevenueAndCountUnderFilters() = runBlocking {
        // Taken before any save, so DateRange(start, Long.MAX_VALUE) covers all three rows and a
        // range that ends at start - 1 covers none.
        val start = System.currentTimeMillis()
        store.saveImpression("1", "home", AdType.REWARDED, 1.5f, "net")
        store.saveImpression("2", "home", AdType.REWARDED, 2.5f, null)
        store.saveImpression("3", "shop", AdType.INTERSTITIAL, 4f, "net")
        val rewarded = filters(ImpressionFilter.AdTypes(setOf(AdType.REWARDED)))

        // Rewarded revenue is 1.5 + 2.5 = 4.0 and its average 4.0 / 2 = 2.0; with no filters, the
        // maximum is the interstitial's 4.
        assertEquals(4.0, store.getTotalRevenue(rewarded), 0.0)
        assertEquals(2.0, store.getAverageRevenue(rewarded), 0.0)
        assertEquals(4.0, store.getMaxRevenue(filters()), 0.0)
        // All three rows carry the current session id, and a different id matches none.
        assertEquals(3L, store.countImpressions(filters(ImpressionFilter.SessionId(sessionIdProvider.session.id))))
        assertEquals(0L, store.countImpressions(filters(ImpressionFilter.SessionId("other"))))
        // Every filter in a set must hold: the shop row is the only one in space "shop", and it
        // falls inside the date range.
        assertEquals(1L, store.countImpressions(filters(ImpressionFilter.AdSpaces(setOf("shop")), ImpressionFilter.DateRange(start, Long.MAX_VALUE))))
        assertEquals(0L, store.countImpressions(filters(ImpressionFilter.DateRange(0, start - 1))))
        // An average over no matching rows comes back as 0.
        assertEquals(0.0, store.getAverageRevenue(filters(ImpressionFilter.AdSpaces(setOf("none")))), 0.0)
    }

    @Test
    fun skipsBannerAndSharedNativeImpressionsWhileTrackingIsDisabled() = runBlocking {
        // With tracking disabled, the banner is skipped, but the first native is saved because
        // native does not yet share the banner settings.
        store.setInitialization(ImpressionSettings(isImpressionTrackingDisabled = true, retentionPeriod = 30.days, maxImpressions = null))
        store.saveImpression("b", "p", AdType.BANNER, 1f, null)
        store.saveImpression("n1", "p", AdType.NATIVE, 1f, null)
        // With the toggle on, native follows the banner settings and n2 is skipped, leaving one
        // native row.
        XMediatorToggles.nativeSharesBannerImpressionDbSettings = true
        store.saveImpression("n2", "p", AdType.NATIVE, 1f, null)

        assertEquals(0L, count(AdType.BANNER))
        assertEquals(1L, count(AdType.NATIVE))
    }

    @Test
    fun setInitializationTrimsByCapAndRetention() = runBlocking {
        // Three banners with revenue 1, 2 and 3 in spaces p1 to p3; the 2 ms sleeps space their
        // save times apart.
        for (i in 1..3) {
            store.saveImpression("b$i", "p$i", AdType.BANNER, i.toFloat(), null)
            Thread.sleep(2)
        }
        // A cap of 2 keeps two of the three banners, and the check below shows that p1, the first
        // one saved, is the one dropped.
        store.setInitialization(ImpressionSettings(false, 30.days, maxImpressions = 2))
        assertEquals(2L, count(AdType.BANNER))
        assertEquals(0L, store.countImpressions(filters(ImpressionFilter.AdSpaces(setOf("p1")))))

        store.saveImpression("r", "p", AdType.REWARDED, 1f, null)
        // After 5 ms every row is older than the 1 ms retention, and cleanup is enabled before
        // setInitialization runs, so all rows go.
        Thread.sleep(5)
        XMediatorToggles.isImpressionDbCleanupEnabled = true
        store.setInitialization(ImpressionSettings(false, 1.milliseconds, maxImpressions = null))
        assertEquals(0L, store.countImpressions(filters()))
    }

    @Test
    fun deletesByFiltersAndOtherSessionsOldRows() = runBlocking {
        store.saveImpression("1", "a", AdType.REWARDED, 1f, null)
        store.saveImpression("2", "b", AdType.REWARDED, 1f, null)

        // deleteImpressions returns the number of rows it removed: here the one in space "a".
        assertEquals(1, store.deleteImpressions(filters(ImpressionFilter.AdSpaces(setOf("a")))))
        // Rows of the session passed in are kept even with a Long.MAX_VALUE cutoff, so one row
        // remains.
        store.deleteOldImpressions(sessionIdProvider.session.id, Long.MAX_VALUE)
        assertEquals(1L, store.countImpressions(filters()))
        // Passing another session id lets the same cutoff remove the current session's row.
        store.deleteOldImpressions("other", Long.MAX_VALUE)
        assertEquals(0L, store.countImpressions(filters()))
    }
}
