/*
 * Bridges change notifications from the context store into context-change tracking. On initialize,
 * two unlimited channels are registered with the ContextStore under the analytics_sdk and
 * analytics_pp namespaces, and one IO coroutine per channel drains it, forwarding each changed
 * entry to ContextTracker. unregister detaches and closes both channels, which ends the consumer
 * loops, then swaps in fresh channels so initialize can be run again. The instance is obtained
 * through the companion SingletonHolder, which is built from the private constructor.
 */
package com.zenrivio.solnovik.dataenrichment

import android.content.Context
import com.zenrivio.contextstore.ContextStore
import com.zenrivio.contextstore.database.ContextEntity
import com.zenrivio.solnovik.api.trackers.ContextTracker
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.utils.SingletonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

internal class ContextStoreListener private constructor(val context: Context) {

    companion object : SingletonHolder<ContextStoreListener, Context>(::ContextStoreListener) {
        private const val TAG = "ContextStoreListener"
    }

    /**
     * Unlimited capacity means the store's sends never suspend; batches queue until the IO
     * consumer reads them. These are var because unregister replaces the closed channels.
     */
    private var channelNameSpaceSDK: Channel<List<ContextEntity>> = Channel(Channel.UNLIMITED)
    private var channelNameSpacePP: Channel<List<ContextEntity>> = Channel(Channel.UNLIMITED)

    /**
     * consumeEach keeps looping until the channel is closed, so this coroutine lives until
     * unregister closes it.
     */
    private suspend fun consumePPNameSpace() {
        channelNameSpacePP.consumeEach { list ->
            AnalyticsLogging.d(TAG, "Context store change for analytics_pp with size ${list.size}")
            list.forEach {
                triggerContextChange(it.key, it.oldValue, it.value)
            }
        }
    }

    private suspend fun consumeSDKNameSpace() {
        channelNameSpaceSDK.consumeEach { list ->
            AnalyticsLogging.d(TAG, "Context store change for analytics_sdk with size ${list.size}")
            list.forEach {
                triggerContextChange(it.key, it.oldValue, it.value)
            }
        }
    }

    private fun triggerContextChange(key: String, oldValue: String?, newValue: String?) {
        AnalyticsLogging.d(
            TAG,
            "Triggering context change key = $key, old value = $oldValue, new value = $newValue"
        )
        // Only entries with a previous value are tracked: a key set for the first time (oldValue
        // null) is logged but sends nothing.
        oldValue?.let {
            ContextTracker().send(key, oldValue, newValue)
        }
    }

    fun initialize() {
        AnalyticsLogging.d(TAG, "Initializing contextstore listener")
        ContextStore.getInstance(context).register("analytics_sdk", channelNameSpaceSDK)
        ContextStore.getInstance(context).register("analytics_pp", channelNameSpacePP)

        GlobalScope.launch(Dispatchers.IO) {
            consumeSDKNameSpace()
        }
        GlobalScope.launch(Dispatchers.IO) {
            consumePPNameSpace()
        }
    }

    /**
     * Detaches the channels from the store and closes them, which ends the consumer coroutines.
     * Fresh channels are created so a later initialize can register and consume again.
     */
    fun unregister() {
        AnalyticsLogging.d(TAG, "Unregistering context store listener")
        ContextStore.getInstance(context).unregister("analytics_sdk", channelNameSpaceSDK)
        ContextStore.getInstance(context).unregister("analytics_pp", channelNameSpacePP)
        channelNameSpaceSDK.close()
        channelNameSpacePP.close()
        channelNameSpaceSDK = Channel(Channel.UNLIMITED)
        channelNameSpacePP = Channel(Channel.UNLIMITED)
    }
}
