/*
 * A source of id strings; the default returns a new random UUID on each call.
 */
package com.drabenex.xmediator.core.infrastructure.providers

import java.util.UUID

interface UuidGenerator {
    fun generate(): String
}

class DefaultUuidGenerator : UuidGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
