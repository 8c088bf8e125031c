/*
 * Holds one rule with the priority and opportunity it was ranked for; cacheType is a constructor
 * argument but is not kept as a property.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdRuleSet

class IafRuleCandidate(
	val priority: Int,
	val opportunityId: String,
	cacheType: AdCacheType,
	val rule: AdRuleSet.AdRule
)
