package com.zenrivio.vsm.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMManageThreatStatus

class ActionVSMTrustAppThreatStatus(application: Application, event: Event) :
	BaseActionVSMManageThreatStatus(application, event) {
	/**
	 * getActionName() returns the same literal as ACTION_NAME, so the two must be changed
	 * together or the broadcast action string will drift.
	 */
	override fun getActionName(): String = "STATUS_TRUST_APP_THREAT"

	companion object {
		const val ACTION_NAME = "STATUS_TRUST_APP_THREAT"
		const val REQ_IS_TRUST_REQUEST = "request"
		const val REQ_FAILURE_REASON_CODE = "reason_code"
		const val FAILURE_REASON_CODE_INVALID_INPUT = 2

	}
}
