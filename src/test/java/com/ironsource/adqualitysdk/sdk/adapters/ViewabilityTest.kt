/*
 * Tests ViewabilityTracker and RegistryClearTask. ViewabilityTracker is a shared instance that
 * tells each RegistryEntry listener when an Activity's window view is added or lost.
 * RegistryClearTask empties an AdRegistry. The tracker works on a background executor, so
 * assertions wait through await, which alternates real sleeps with advancing the main looper.
 * Because the tracker is shared across tests, each test removes or clears the listeners it added.
 */
package com.ironsource.adqualitysdk.sdk.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ViewabilityTest {
    private val tracker = ViewabilityTracker.getInstance()
    /**
     * A thread-safe list, because callbacks may arrive on a thread other than the test's.
     */
    private val events = CopyOnWriteArrayList<String>()

    private inner class Entry(val name: String) : RegistryEntry() {
        override fun onViewAdded(view: View) { events += "$name added ${view.javaClass.simpleName}" }
        override fun onViewLost(view: View) { events += "$name lost ${view.javaClass.simpleName}" }
    }

    /** Lets the background executor and the main looper run until the condition holds. */
    private fun await(condition: () -> Boolean) {
        // A five-second real-time bound. Each round advances the main looper by one
        // ThreadScheduler interval so the tracker's scheduled refresh can run.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ThreadScheduler.INTERVAL_MS))
        }
        // Fails the test if the condition still does not hold once the deadline passes.
        assertTrue(condition())
    }

    @Test
    fun reportsAnActivityWindowAddedAndThenLost() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val listener = Entry("first")
        tracker.addListener(listener)
        await { "first added DecorView" in events }

        val late = Entry("late")
        // A listener added after the window already exists still gets onViewAdded for it.
        tracker.addListener(late)
        await { "late added DecorView" in events }

        // Destroying the Activity removes its window, and every registered listener must hear that
        // as lost.
        controller.pause().stop().destroy()
        await { "first lost DecorView" in events && "late lost DecorView" in events }
        tracker.removeListener(listener)
        tracker.removeListener(late)
    }

    @Test
    fun removingTheLastListenerStopsTheRefreshes() {
        val listener = Entry("only")
        tracker.addListener(listener)
        // A registered listener makes the tracker schedule work on the main looper. A zero
        // next-task time means nothing is scheduled.
        await { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime != Duration.ZERO }

        tracker.removeListener(listener)
        await { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO }
    }

    @Test
    fun registryClearTaskEmptiesTheRegistry() {
        val registry = AdRegistry()
        val entry = Entry("ad").apply { view = View(Robolectric.buildActivity(Activity::class.java).get()) }
        registry.entries["ad"] = entry
        tracker.addListener(entry)

        // Clearing drops every registry entry, nulls each entry's view and removes the entry from
        // the tracker's pending views, leaving that collection empty.
        RegistryClearTask(registry).run()

        assertTrue(registry.entries.isEmpty())
        assertNull(entry.view)
        assertFalse(entry in tracker.pendingViews)
        assertEquals(0, tracker.pendingViews.size)
    }
}
