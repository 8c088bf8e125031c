/*
 * An empty marker interface, implemented by PendingLoadable and IafAdLoadable and returned by
 * ResultLoader.
 */
package com.drabenex.xmediator.core.domain.mediation.adapters

interface Loadable
