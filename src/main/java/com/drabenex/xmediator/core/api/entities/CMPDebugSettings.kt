/*
 * Wraps an optional CMP debug geography; toString prints only that geography's class simple name.
 */
package com.drabenex.xmediator.core.api.entities

import androidx.annotation.Keep

@Keep
data class CMPDebugSettings(
    val cmpDebugGeography: CMPDebugGeography? = null
) {
    override fun toString(): String {
        return "CMPDebugSettings(cmpDebugGeography=${cmpDebugGeography?.let { it::class.simpleName }})"
    }
}
