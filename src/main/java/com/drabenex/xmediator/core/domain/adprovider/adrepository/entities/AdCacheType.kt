/*
 * The two cache kinds, manual or auto-loading, that providers and plans are keyed by.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.entities

enum class AdCacheType {
    Manual,
    AutoLoading,
}
