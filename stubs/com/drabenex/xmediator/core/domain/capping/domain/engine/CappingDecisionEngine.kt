/*
 * Stand-in for the capping engine: the capping rules and their counting lie outside this project.
 * It answers the ids of the cappings it was given for an ad type and space as still in force.
 */
package com.drabenex.xmediator.core.domain.capping.domain.engine

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

class CappingDecisionEngine(private val cappings: List<Capping>) {
    data class Capping(val id: String, val adType: AdType, val adSpace: String)

    class Decision(val remainingCappings: List<String>)

    fun evaluate(adType: AdType, adSpace: String) =
        Decision(cappings.filter { it.adType == adType && it.adSpace == adSpace }.map { it.id })
}
