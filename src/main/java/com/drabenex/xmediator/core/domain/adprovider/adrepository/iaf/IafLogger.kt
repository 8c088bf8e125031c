/*
 * Forwards info, warning and debug messages to XMediatorLogger under one log category, prefixing
 * each with its tag as "tag -> message".
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.domain.adprovider.adrepository.utils.LogConstants
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

object IafLogger {

	fun info(tag: String, message: () -> String) {
		with(XMediatorLogger) {
			// message() is called only inside the lambda handed to XMediatorLogger, so the text is
			// built only when that lambda runs.
			info(LogConstants.LOG_CATEGORY) { infoMessageWithTag(tag = tag, message = message) }
		}
	}

	fun warning(tag: String, message: () -> String) {
		with(XMediatorLogger) {
			warning(LogConstants.LOG_CATEGORY) { warningMessageWithTag(tag = tag, message = message) }
		}
	}

	fun debug(tag: String, message: () -> String) {
		with(XMediatorLogger) {
			debug(LogConstants.LOG_CATEGORY) { debugMessageWithTag(tag = tag, message = message) }
		}
	}

	private fun debugMessageWithTag(tag: String, message: () -> String) = "$tag -> ${message()}"

	private fun infoMessageWithTag(tag: String, message: () -> String) = "$tag -> ${message()}"

	private fun warningMessageWithTag(tag: String, message: () -> String) = "$tag -> ${message()}"
}
