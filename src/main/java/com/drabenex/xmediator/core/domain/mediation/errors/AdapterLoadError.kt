/*
 * The message an adapter gives when it fails to load.
 */
package com.drabenex.xmediator.core.domain.mediation.errors

data class AdapterLoadError(val message: String)
