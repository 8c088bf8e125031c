/*
 * A list of rules; each names cache types in order and carries a float weight.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.entities

class AdRuleSet(val rules: List<AdRule>) {
    data class AdRule(val cacheTypes: List<AdCacheType>, val weight: Float)
}
