/*
 * An enum of banner modes whose single value is a.
 */
package com.drabenex.xmediator.core.domain.banner.e

enum class BannerMode {
    a,
}
