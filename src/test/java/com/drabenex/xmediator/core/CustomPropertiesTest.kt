/*
 * Checks that a CustomProperties built through its Builder returns each value through the getter
 * of the type it was added with, and null through another type's getter or after remove. It also
 * checks that all keeps the keys in insertion order.
 */
package com.drabenex.xmediator.core

import com.drabenex.xmediator.core.api.entities.CustomProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CustomPropertiesTest {
    @Test
    fun readsBackEachTypedValueAndNullUnderAnotherType() {
        val properties = CustomProperties.Builder()
            .addInt("int", 1)
            .addLong("long", 2L)
            .addFloat("float", 1.5f)
            .addDouble("double", 2.5)
            .addString("string", "s")
            .addBoolean("boolean", true)
            .addStringSet("set", setOf("a"))
            .addString("removed", "x")
            .remove("removed")
            .build()

        assertEquals(1, properties.getInt("int"))
        assertEquals(2L, properties.getLong("long"))
        assertEquals(1.5f, properties.getFloat("float"))
        // A value stored as a float is not read back as a double: getDouble returns null rather
        // than 1.5.
        assertNull(properties.getDouble("float"))
        assertEquals(2.5, properties.getDouble("double"))
        assertEquals("s", properties.getString("string"))
        assertEquals(true, properties.getBoolean("boolean"))
        assertEquals(setOf("a"), properties.getStringSet("set"))
        assertNull(properties.getInt("long"))
        // Calling remove before build drops a key that was added earlier.
        assertNull(properties.getString("removed"))
        // The keys come back in the order they were added, without the removed one.
        assertEquals(listOf("int", "long", "float", "double", "string", "boolean", "set"), properties.all.keys.toList())
    }
}
