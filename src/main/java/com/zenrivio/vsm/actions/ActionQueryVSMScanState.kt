/*
 * Answers a scan-state query by publishing an EventVSMScanState built from the VSM manager and the
 * last scan time, and also a scan report while the AV scanner is busy. run() must inject
 * dependencies before publishScanState, because both lateinit fields are read there and would
 * throw if they were unset.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMScanState
import com.zenrivio.vsm.fw.scan.util.Utils
import com.zenrivio.vsm.storage.ModuleStateManager
import javax.inject.Inject

class ActionQueryVSMScanState(application: Application, event: Event) :
	AndroidActionASync(application, event) {

	@Inject
	lateinit var mVsmManager: VSMManager

	@Inject
	lateinit var mModuleStateMgr: ModuleStateManager

	private fun publishScanState() {
		val state = EventVSMScanState(mVsmManager, mModuleStateMgr.getLastScanTime())
		state.publish()

		// Publish the scan report while a scan is running
		val avScanMgr = mVsmManager.avScanManager
		// When the scanner is idle, only the state event is published and no report is sent.
		if (!avScanMgr.isIdle) {
			Utils.publishScanReport(avScanMgr)
		}
	}

	override fun run() {
		super.run()
		// Initialize VSM Component
		(application as VSMComponentProvider).getVSMComponent().inject(this)
		McLog.d(TAG, "VSM State Query state is invoked")

		// Publish vsm scan state event
		publishScanState()
	}

	companion object {
		private const val TAG = "ActionQueryVsmScanState"
	}

}
