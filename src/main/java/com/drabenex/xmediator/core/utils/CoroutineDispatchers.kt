/*
 * Bundles the main, IO and default dispatchers, defaulting to the standard ones so a caller can
 * pass others.
 */
package com.drabenex.xmediator.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
)
