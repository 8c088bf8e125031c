/*
 * Reports how initialization ended: Success holds the session id, and each Error case is a
 * singleton with a fixed code and message. Because both levels are sealed, a when over them can be
 * exhaustive.
 */
package com.drabenex.xmediator.core.api.entities

import androidx.annotation.Keep

@Keep
sealed class InitResult {
    data class Success(val sessionId: String) : InitResult()

    @Keep
    sealed class Error : InitResult() {
        abstract val errorCode: Int
        abstract val message: String

        @Keep
        object RequestFailed : Error() {
            override val errorCode: Int = 1
            override val message: String = "Initialization request failed."
        }

        @Keep
        object ReInit : Error() {
            override val errorCode: Int = 2
            override val message: String = "SDK already initialized."
        }

        @Keep
        object AppDisabled : Error() {
            override val errorCode: Int = 3
            override val message: String = "Application disabled."
        }
    }
}
