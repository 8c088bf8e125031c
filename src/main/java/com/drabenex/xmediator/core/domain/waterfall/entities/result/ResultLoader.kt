/*
 * Gives the current load result, starts a load and returns its loadable, hands back the loadable,
 * and takes a full-screen listener for events.
 */
package com.drabenex.xmediator.core.domain.waterfall.entities.result

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.fullscreen.listener.FullScreenListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

interface ResultLoader {
    fun currentResult(): LoadResult

    fun onFullScreenEvent(listener: FullScreenListener)

    fun load(): Loadable

    fun getLoadable(): Loadable
}
