/*
 * Trusts or untrusts an app threat named by a threat URL. The subclass picks the direction through
 * isTrustAppRequest and supplies the VSMManager. run() sets the log prefix and tag, reads
 * REQ_THREAT_URL, and then handleAppThreat validates the URL and updates the trusted-threat list.
 * Each call to handleAppThreat publishes exactly one EventVSMTrustAppThreatStatus, carrying either
 * a success flag or the invalid-input reason code.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.vsm.action.ActionVSMTrustAppThreatStatus
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.events.EventVSMTrustAppThreatStatus
import com.zenrivio.vsm.fw.scan.util.Utils

abstract class ActionVSMBaseTrustAppThreat(application: Application, event: Event) : ActionVSMBase(application, event) {
	/**
	 * These are assigned in run() before handleAppThreat; reading them any earlier throws because
	 * they are lateinit.
	 */
	private lateinit var mPrefix: String
	private lateinit var mTag: String

	/**
	 * Retrieves the threat entry for the given threatId and trust or untrust the entry which
	 * bases on the given flag
	 * @param threatId
	 * @param isTrustApp - when true does trust or when false does untrust
	 */
	private fun handleAppThreat(threatId: String,
	                            isTrustApp: Boolean) {

		McLog.d(mTag, "$mPrefix App threat received threatId:$threatId")

		// Verify and get the App Threat scan id
		val pair = Utils.getThreatUrlPair(threatId)
		var isSuccess = false
		// The URL must parse into a pair whose first part is the APP content type. A null pair or
		// any other type goes to the invalid-input branch. The second part is the value handed to
		// the trusted-threat manager.
		if (pair != null && VSMContentType.APP.typeString == pair.first) {
			val vsmMgr = getVSMManager()
			val threat = vsmMgr.threatManager.getThreat(threatId)
			// A well-formed URL with no matching threat also reports invalid input and returns
			// before touching the trusted list.
			if (threat == null) {
				McLog.e(mTag, "$mPrefix App threat invalid threat url:$threatId")
				EventVSMTrustAppThreatStatus(
						isTrustApp,
						threatId,
						ActionVSMTrustAppThreatStatus.FAILURE_REASON_CODE_INVALID_INPUT).publish()
				return
			}
			if (isTrustApp) {
				val threatName = threat.infectedObjName
				val trustedObj = VSMTrustedThreatManager.VSMTrustedObject(pair.second, threatName)
				McLog.d(mTag, "$mPrefix App threat for:${pair.second}, infection:$threatName")
				isSuccess = vsmMgr
						.trustedThreatManager
						.add(trustedObj)
			} else {
				McLog.d(mTag, "$mPrefix App threat for:${pair.second}")
				isSuccess = vsmMgr
						.trustedThreatManager
						.delete(pair.second)
			}
			McLog.d(mTag, "$mPrefix App threat handling status:$isSuccess")
			EventVSMTrustAppThreatStatus(isTrustApp, isSuccess, threatId).publish()
			// The scan count event is sent only after a successful add or delete.
			if (isSuccess) {
				Utils.publishScanCountEvent()
			}
		} else {
			McLog.e(mTag, "$mPrefix App threat invalid input:$threatId")
			EventVSMTrustAppThreatStatus(
					isTrustApp,
					threatId,
					ActionVSMTrustAppThreatStatus.FAILURE_REASON_CODE_INVALID_INPUT).publish()
		}
	}

	abstract fun isTrustAppRequest(): Boolean
	abstract fun getVSMManager(): VSMManager

	override fun run() {
		super.run()
		val isTrustAppRequest = isTrustAppRequest()

		// Resolve the log prefix and tag from the request type
		mPrefix = if (isTrustAppRequest) "Trust" else "UnTrust"
		mTag = "ActionVSM${mPrefix}AppThreat"
		McLog.d(mTag, "$mPrefix App threat Request is received")

		// Retrieve inputs
		val threatId = getStringRequest(REQ_THREAT_URL) ?: return
		handleAppThreat(threatId, isTrustAppRequest)
	}

	companion object {
		const val REQ_THREAT_URL = "threat_url"
	}
}
