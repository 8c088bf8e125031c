/*
 * A marker interface with no methods, handed to ResultLoader.onFullScreenEvent.
 */
package com.drabenex.xmediator.core.domain.fullscreen.listener

interface FullScreenListener
