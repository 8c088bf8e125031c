/*
 * Holds one process-wide, mutable TestLoadParams, which starts at the defaults: loads fill and
 * develop mode is off.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams

object DeveloperSettingsHelper {
    var testLoadParams = TestLoadParams()
}
