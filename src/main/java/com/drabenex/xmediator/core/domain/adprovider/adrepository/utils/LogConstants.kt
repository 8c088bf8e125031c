/*
 * The log category the ad repository code tags its messages with.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.utils

import com.drabenex.xmediator.core.utils.logging.Category

object LogConstants {
    val LOG_CATEGORY = Category("AdRepository")
}
