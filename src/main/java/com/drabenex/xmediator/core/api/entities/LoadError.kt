/*
 * The ways a load can fail: four fixed cases, plus a request failure that carries its message.
 */
package com.drabenex.xmediator.core.api.entities

sealed class LoadError {
    object AlreadyUsed : LoadError()

    object NoFill : LoadError()

    object AppDisabled : LoadError()

    object PlacementDisabled : LoadError()

    data class RequestFailed(val message: String) : LoadError()
}
