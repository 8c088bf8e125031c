package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative

/**
 * How test loads behave: they fill unless fill is false, and developMode hides the creative's
 * buttons and callbacks.
 */
data class TestLoadParams(val developMode: Boolean = false, val fill: Boolean = true)
