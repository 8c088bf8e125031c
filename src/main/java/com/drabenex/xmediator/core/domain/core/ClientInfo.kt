/*
 * Client version, which may be null, and adapter versions keyed by string.
 */
package com.drabenex.xmediator.core.domain.core

data class ClientInfo(val clientVersion: String?, val adapterVersions: Map<String, String>)
