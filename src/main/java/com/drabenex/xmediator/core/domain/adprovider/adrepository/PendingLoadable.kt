package com.drabenex.xmediator.core.domain.adprovider.adrepository

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

/**
 * The loadable that stands until a load plan yields an entry.
 */
class PendingLoadable : Loadable
