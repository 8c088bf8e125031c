/*
 * Builds an AutoLoadingFullscreen for a placement with its own retry scheduler: a new timer tagged
 * with a fresh UUID and the backoff from BackoffRepository.defaultBackoff.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.os.Process
import com.drabenex.xmediator.core.domain.core.RetryScheduler
import com.drabenex.xmediator.core.domain.core.TimerController
import com.drabenex.xmediator.core.infrastructure.providers.DefaultUuidGenerator
import com.drabenex.xmediator.core.infrastructure.providers.UuidGenerator
import com.drabenex.xmediator.core.infrastructure.repositories.BackoffRepository

internal class AutoLoadingAdFactory<out T>(
    private val fullscreenWrapperFactory: FullscreenWrapperFactory<T>,
    private val uuidGenerator: UuidGenerator = DefaultUuidGenerator()
) {

    fun create(placementId: String) = AutoLoadingFullscreen(
        fullscreenWrapperFactory = fullscreenWrapperFactory,
        placementId = placementId,
        retry = RetryScheduler(
            BackoffRepository.defaultBackoff,
            TimerController(null, "Fullscreen-SI-Retry", uuidGenerator.generate(), Process.THREAD_PRIORITY_LOWEST)
        )
    )
}
