package com.drabenex.xmediator.core.domain.initialization.entities

enum class l {
    MEDIATION,
}
