/*
 * Base for app-open adapters; it adds nothing to the full-screen adapter contract.
 */
package com.drabenex.xmediator.core.domain.appopen

import com.drabenex.xmediator.core.domain.fullscreen.FullScreenAdapter

abstract class AppOpenAdapter : FullScreenAdapter()
