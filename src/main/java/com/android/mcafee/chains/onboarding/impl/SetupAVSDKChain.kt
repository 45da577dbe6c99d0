/*
 * Configures VSM and then completes the setup step on a timer, not on a reply. executeTask
 * publishes four events in order: enable VSM, update its Cave configuration, clean dangling
 * threats and update auto-configuration. It then launches a coroutine that marks the step
 * successful in the chain output map and, 500 ms later, notifies completion with no error.
 * Incoming messages are only logged.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.chains.events.EventEnableVSM
import com.android.mcafee.chains.events.EventUpdateVSMConfiguration
import com.android.mcafee.chains.events.VSMCleanDanglingThreatsEvent
import com.android.mcafee.common.event.EventUpdateVSMAutoConfiguration
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SetupAVSDKChain: BaseChain() {

    companion object {
        const val NAME = "SetupSDK.AV"
    }


    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:${aMessage}")
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        configureVSM()
        // Chain is completed after a short delay
        GlobalScope.async {
            // The success flag is written before the delay and without any check of the published
            // events' results.
            mChainContext.chainOutput.outputMap.put(getName(), true)
            delay(500)
            McLog.d(tag, "executeTask: Notifying completed Chain")
            notifyChainCompleted(null)
        }
        return null
    }

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag() : String {
        return "SetupAVSdk"
    }

    private fun configureVSM() {
        Command.publish(EventEnableVSM(true));
        var configEvent  = EventUpdateVSMConfiguration()
      // The Cave configuration is attached before the event is published, so subscribers receive
      // it together with the event.
      configEvent.setCaveConfiguration(EventUpdateVSMConfiguration.CaveConfig(
            null,
            null,
            null,
            true,
            false,
            EventUpdateVSMConfiguration.CaveOptimization.CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS))
        Command.publish(configEvent);

        Command.publish(VSMCleanDanglingThreatsEvent());

        Command.publish(EventUpdateVSMAutoConfiguration());

    }
}
