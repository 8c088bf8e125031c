/*
 * An HTTP failure, given as its status code and message text.
 */
package com.drabenex.xmediator.core.api.entities

data class HttpError(val statusCode: Int, val message: String)
