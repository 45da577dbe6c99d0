package com.zenrivio.vsm.ui.actions

import android.os.Looper
import com.android.mcafee.bootstrap.EventBusPreferenceSettings
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.Subscriber
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ActionOnRTSScanCompletedTest {

    /** A real-time scan of a file reports the files scanned, not the apps as well. */
    @Test
    fun fileScanReportsTheFileCount() {
        val app = RuntimeEnvironment.getApplication()
        // The app starts its event bus once its background set-up is done.
        val end = System.currentTimeMillis() + 20_000
        while (!EventBusPreferenceSettings(app).isEventBusInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val manager = VSMModuleStateManagerImpl(app)
        manager.saveAppCount(10)
        manager.saveFileCount(5)
        val sent = mutableListOf<Event>()
        SendAnalyticsEvent().subscribe(object : Subscriber {
            override fun onHandle(event: Event) {
                sent.add(event)
            }
        }, false)
        val event = Event()
        event.data[ActionOnRTSScanCompleted.KEY_CONTENT_TYPE] = "FILE"
        ActionOnRTSScanCompleted(app, event).run()
        val completed = sent.first { it.data["hit_label_3"] == "file" }
        assertEquals("5", completed.data["hit_label_4"])
    }
}
