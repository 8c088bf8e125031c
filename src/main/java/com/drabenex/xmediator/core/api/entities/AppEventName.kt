/*
 * Names the app events a caller can report, each paired with its lowercase wire value.
 */
package com.drabenex.xmediator.core.api.entities

enum class AppEventName(val value: String) {
    LEVEL_START("level_start"),
    LEVEL_COMPLETE("level_complete"),
    TUTORIAL_COMPLETE("tutorial_complete"),
}
