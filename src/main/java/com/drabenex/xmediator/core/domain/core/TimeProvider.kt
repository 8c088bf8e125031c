/*
 * Declares a class with no members or behaviour of its own.
 */
package com.drabenex.xmediator.core.domain.core

class TimeProvider
