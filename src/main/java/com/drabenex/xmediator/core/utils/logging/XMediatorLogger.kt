/*
 * Writes messages to android.util.Log, tagged with the category's name. The message lambda runs
 * only when a message is written.
 */
package com.drabenex.xmediator.core.utils.logging

import android.util.Log

class Category(val name: String) {
    companion object {
        val autoloadingAd = Category("AutoloadingAd")
    }
}

object XMediatorLogger {
    fun info(category: Category, message: () -> String) {
        Log.i(category.name, message())
    }

    fun warning(category: Category, message: () -> String) {
        Log.w(category.name, message())
    }

    fun debug(category: Category, message: () -> String) {
        Log.d(category.name, message())
    }
}
