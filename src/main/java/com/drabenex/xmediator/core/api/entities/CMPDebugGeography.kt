/*
 * A closed choice of two debug geographies, inside the EEA or not.
 */
package com.drabenex.xmediator.core.api.entities

sealed class CMPDebugGeography {
    object EEA : CMPDebugGeography()

    object NotEEA : CMPDebugGeography()
}
