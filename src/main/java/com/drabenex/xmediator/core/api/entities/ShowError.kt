package com.drabenex.xmediator.core.api.entities

sealed class ShowError {
    /**
     * Holds the ids of the cappings that block the show.
     */
    data class Capped(val cappingIds: List<String>) : ShowError()

    data class ShowFailed(val adapterCode: Int, val message: String) : ShowError()

    object NotRequested : ShowError()

    object Loading : ShowError()

    object NoLongerAvailable : ShowError()

    object AlreadyUsed : ShowError()
}
