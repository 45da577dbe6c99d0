package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.framework.Delegable
import com.zenrivio.capability.CapabilityManager
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.builder.VSMBuilder
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.events.EventVSMInitialized
import com.zenrivio.vsm.fw.debug.VSMDebugHandler
import com.zenrivio.vsm.fw.scan.VSMHandler
import com.zenrivio.vsm.storage.ModuleStateManager
import javax.inject.Inject

class ActionInitializeVSM(application: Application, event: Event) :
	AndroidActionASync(application, event) {
	@Inject
	lateinit var mCapabilityManager: CapabilityManager

	@Inject
	lateinit var mModuleStateMgr: ModuleStateManager

	@Inject
	lateinit var mVSMManager: VSMManager

	private fun initializeVsm() {
		McLog.d(TAG, "Initializing VSM Component objects capMgr:$mCapabilityManager")

		// Skip when the VSM sdk is already initialized
		val vsmHandler = VSMHandler.getInstance(application)
		// Guards against repeated runs re-initializing the SDK; the early return also skips
		// monitoring and the initialized event.
		if (vsmHandler.isVSMInitialized()) {
			McLog.d(TAG, "Initializing VSM Component already initialized so discarding")
			return
		}
		val vsmMgr = mVSMManager

		//Register CapabilityManager, once thats inject.
		VSMBuilder.getDependencyInjector().setCapabilityManager(mCapabilityManager)

		//Lets initialize instance once.
		if (vsmMgr is Delegable) {
			McLog.d(TAG, "Initializing VSM SDK")
			val delegable = vsmMgr as Delegable
			delegable.initialize()
			vsmHandler.setVSMInitialized()

			// Start debug handlers
			startDebugTools()
		}

		// Start monitoring the VSM state
		vsmHandler.monitor(vsmMgr,mModuleStateMgr)

		// Publish vsm state change event
		publishInitializedEvent(vsmMgr)
		McLog.d(TAG, "Initializing VSM Component completed. isEnabled:" + vsmMgr.isEnabled)
	}

	/**
	 * Starts vsm sdk debug tools for logger and profiler
	 */
	private fun startDebugTools() {
		startVsmDebugHandler()
	}

	/**
	 * Publishes the event stating the VSM is initialized and returns the state
	 * (enabled / disabled) of av in current context.
	 *
	 * @param vsmMgr VSMManager in action
	 */
	private fun publishInitializedEvent(vsmMgr: VSMManager) {
		val isEnabled = vsmMgr.isEnabled
		val event = EventVSMInitialized()
		event.setEnabled(isEnabled)
		event.publish()
	}

	/**
	 * Starts the Vsm sdk logger and tracer
	 */
	private fun startVsmDebugHandler() {
		// Start VSM Debug Handler
		val vsmDebugHandler = VSMDebugHandler(mVSMManager)
		vsmDebugHandler.startMcsLogger()
		vsmDebugHandler.startMcsTracer()
	}

	override fun run() {
		super.run()
		// Initialize VSM Component
		(application as VSMComponentProvider).getVSMComponent().inject(this)

		initializeVsm()
	}

	companion object {
		private const val TAG = "ActionInitializeVSM"
	}

}
