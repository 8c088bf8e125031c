/*
 * Builds a NativeWrapper for a placement with its own retry scheduler. Each scheduler gets a new
 * timer tagged with a fresh UUID from the generator and uses the backoff from
 * BackoffRepository.defaultBackoff.
 */
package com.weldedor.android.xmediator.core.nativeads

import android.os.Process
import com.drabenex.xmediator.core.domain.core.RetryScheduler
import com.drabenex.xmediator.core.domain.core.TimerController
import com.drabenex.xmediator.core.infrastructure.providers.DefaultUuidGenerator
import com.drabenex.xmediator.core.infrastructure.providers.UuidGenerator
import com.drabenex.xmediator.core.infrastructure.repositories.BackoffRepository

internal class NativeWrapperFactory(
    private val eventNotifier: NativeEventNotifier,
    private val uuidGenerator: UuidGenerator = DefaultUuidGenerator()
) {

    fun create(placementId: String) = NativeWrapper(
        eventNotifier = eventNotifier,
        retryLoad = RetryScheduler(
            BackoffRepository.defaultBackoff,
            TimerController(null, "Native-SI-Retry", uuidGenerator.generate(), Process.THREAD_PRIORITY_LOWEST)
        ),
        placementId = placementId
    )
}
