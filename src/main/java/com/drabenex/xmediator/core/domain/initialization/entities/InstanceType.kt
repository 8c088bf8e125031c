/*
 * Kinds of waterfall instance; MEDIATION is the only value.
 */
package com.drabenex.xmediator.core.domain.initialization.entities

enum class InstanceType {
    MEDIATION,
}
