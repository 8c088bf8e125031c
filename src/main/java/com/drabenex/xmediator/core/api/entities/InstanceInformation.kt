/*
 * Describes an ad instance by id, name, class name and eCPM. Its hashCode mixes all four fields
 * with factor 31, the same fields equals compares.
 */
package com.drabenex.xmediator.core.api.entities

import androidx.annotation.Keep

@Keep
data class InstanceInformation(val id: String, val name: String, val classname: String, val ecpm: Float) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + classname.hashCode()
        result = 31 * result + ecpm.hashCode()
        return result
    }
}
