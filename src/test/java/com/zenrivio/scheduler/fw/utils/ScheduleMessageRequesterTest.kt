package com.zenrivio.scheduler.fw.utils

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleMessageRequesterTest {

    @Test
    fun repostedIdIsNotifiedOnlyAfterItsNewDelay() {
        val requester = ScheduleMessageRequester(Looper.getMainLooper())
        val fired = mutableListOf<String>()
        val listener = object : OnHandleMessageListener {
            override fun onHandleMessage(idString: String) {
                fired.add(idString)
            }
        }
        requester.sendMessageDelayed(StringBuilder("task").toString(), 100L, listener)
        requester.remove(StringBuilder("task").toString())
        requester.sendMessageDelayed(StringBuilder("task").toString(), 1000L, listener)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L))
        assertEquals(emptyList<String>(), fired)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L))
        assertEquals(listOf("task"), fired)
    }
}
