/*
 * Stores typed key-value properties that a Builder fills and build turns into a read-only view.
 * The typed getters cast back on each read, and equality and hashing go by the map alone.
 */
package com.drabenex.xmediator.core.api.entities

import androidx.annotation.Keep

@Keep
class CustomProperties internal constructor(
    private val properties: Map<String, Any> = emptyMap(),
) {

    val all
        get() = properties

    class Builder {
        private val properties: MutableMap<String, Any>

        constructor() {
            // A LinkedHashMap keeps keys in insertion order, which toString and all show.
            properties = LinkedHashMap()
        }

        internal constructor(properties: Map<String, Any>) {
            // Copies the given map, so later builder edits leave that source map untouched.
            this.properties = properties.toMutableMap()
        }

        fun addInt(key: String, value: Int) = apply { properties[key] = value }

        fun addLong(key: String, value: Long) = apply { properties[key] = value }

        fun addFloat(key: String, value: Float) = apply { properties[key] = value }

        fun addDouble(key: String, value: Double) = apply { properties[key] = value }

        fun addString(key: String, value: String) = apply { properties[key] = value }

        fun addBoolean(key: String, value: Boolean) = apply { properties[key] = value }

        fun addStringSet(key: String, value: Set<String>) = apply { properties[key] = value }

        fun remove(key: String) = apply { properties.remove(key) }

        fun build() = CustomProperties(properties.toMap())
    }

    /**
     * The as? casts return null for a missing key or a stored value of another type, e.g. after
     * addLong("n", 5L), getInt("n") is null.
     */
    fun getInt(key: String) = properties[key] as? Int
    fun getLong(key: String) = properties[key] as? Long
    fun getFloat(key: String) = properties[key] as? Float
    fun getDouble(key: String) = properties[key] as? Double
    fun getString(key: String) = properties[key] as? String
    fun getBoolean(key: String) = properties[key] as? Boolean
    fun getStringSet(key: String) = properties[key] as? Set<String>

    override fun hashCode(): Int = properties.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance never counts as equal.
        if (javaClass != other?.javaClass) return false

        other as CustomProperties

        return properties == other.properties
    }

    override fun toString(): String = "CustomProperties[$properties]"
}
