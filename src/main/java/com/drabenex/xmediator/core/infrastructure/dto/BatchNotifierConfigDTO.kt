package com.drabenex.xmediator.core.infrastructure.dto

import com.drabenex.xmediator.core.domain.tracking.BatchNotifierConfig
import com.drabenex.xmediator.core.domain.tracking.Trigger
import com.google.gson.annotations.SerializedName

internal class BatchNotifierConfigDTO {

    @SerializedName("triggers")
    private lateinit var triggers: List<String>

    /**
     * If a key is absent, Gson leaves these initializers in place, so a missing value reads as 0.
     */
    @SerializedName("max_size")
    private var maxSize: Int = 0

    @SerializedName("max_idle_ms")
    private var maxIdle: Long = 0L

    @SerializedName("ignore_ban_triggers")
    private var ignoreBanTriggers: Boolean? = null

    fun toDomain() = BatchNotifierConfig(
        buildList {
            // Keeps input order; for example, ["a","x"] where only "a" parses yields one trigger.
            triggers.forEach { eventName ->
                Trigger.TriggerParser.parse(eventName)?.let { trigger -> add(trigger) }
            }
        },
        maxSize,
        maxIdle,
        ignoreBanTriggers ?: false
    )

    override fun hashCode(): Int {
        var result = triggers.hashCode()
        result = result * 31 + maxSize.hashCode()
        result = result * 31 + maxIdle.hashCode()
        result = result * 31 + (ignoreBanTriggers?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchNotifierConfigDTO) return false
        if (triggers != other.triggers) return false
        if (maxSize != other.maxSize) return false
        if (maxIdle != other.maxIdle) return false
        if (ignoreBanTriggers != other.ignoreBanTriggers) return false
        return true
    }

    override fun toString(): String =
        "BatchNotifierConfigDTO(triggers=$triggers, maxSize=$maxSize, maxIdle=$maxIdle, ignoreBanTriggers=$ignoreBanTriggers)"
}
