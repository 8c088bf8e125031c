/*
 * A native show request: an empty render configuration plus an ad space that may be null.
 */
package com.drabenex.xmediator.core.domain.native_

class NativeRenderConfiguration

data class NativeShowRequest(val configuration: NativeRenderConfiguration, val adSpace: String?)
