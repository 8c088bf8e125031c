/*
 * Represents a named app event with optional properties, built only through the custom or standard
 * factories, which set the internal custom flag.
 */
package com.drabenex.xmediator.core.api.entities

@ConsistentCopyVisibility
data class AppEvent internal constructor(
    val name: String,
    val properties: CustomProperties?,
    internal val custom: Boolean?,
) {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun custom(name: String, properties: CustomProperties? = null): AppEvent {
            return AppEvent(name = name, properties = properties, custom = true)
        }

        @JvmStatic
        @JvmOverloads
        fun standard(name: AppEventName, properties: CustomProperties? = null): AppEvent {
            // Standard events leave custom null rather than false, and take their name from
            // AppEventName.value.
            return AppEvent(name = name.value, properties = properties, custom = null)
        }
    }
}
