/*
 * Rewarded adapters are full-screen adapters that also hold an optional reward listener, which is
 * itself an empty marker interface.
 */
package com.drabenex.xmediator.core.domain.rewarded

import com.drabenex.xmediator.core.domain.fullscreen.FullScreenAdapter

interface RewardListener

abstract class RewardedAdapter : FullScreenAdapter() {
    var rewardListener: RewardListener? = null
}
