package com.zenrivio.android.debug

import android.app.Application
import android.os.Looper
import android.os.PowerManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TraceableWakeLockTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    // Asks for dumps until one writes the finished span of the tag, or gives up after 5 s.
    private fun dumpedFinishedSpan(tag: String): Boolean {
        val logDir = application.getExternalFilesDir("log") ?: File(application.filesDir, "log")
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            EventTracer.dump()
            Thread.sleep(50)
            if (logDir.listFiles().orEmpty().any { it.readText().contains("\tframework\t$tag\t") }) {
                return true
            }
        }
        return false
    }

    @Test
    fun aTimedAcquireEndsItsSpanWhenTheTimeoutExpires() {
        EventTracer.enable(application, true)
        try {
            val wakeLock = TraceableWakeLock(application, PowerManager.PARTIAL_WAKE_LOCK, "framework", "timed")
            wakeLock.acquire(1000)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(dumpedFinishedSpan("timed"))
        } finally {
            EventTracer.enable(application, false)
        }
    }
}
