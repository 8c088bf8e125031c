package com.drabenex.xmediator.core.domain.initialization

import com.drabenex.xmediator.core.infrastructure.providers.DefaultUuidGenerator
import com.drabenex.xmediator.core.infrastructure.providers.UuidGenerator

/**
 * Holds the current session, whose id is generated once.
 */
class SessionIdProvider(uuidGenerator: UuidGenerator = DefaultUuidGenerator()) {
    val session = Session(uuidGenerator.generate())

    class Session(val id: String)
}
