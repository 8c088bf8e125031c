package com.drabenex.xmediator.core.domain.tracking

/**
 * The batched event kinds, by their wire names.
 */
enum class Trigger(val value: String) {
    AD_OPPORTUNITY("ad_opportunity"),
    APP_EVENT("app_event"),
    WATERFALL("waterfall");

    object TriggerParser {
        fun parse(name: String): Trigger? = entries.firstOrNull { it.value == name }
    }
}
