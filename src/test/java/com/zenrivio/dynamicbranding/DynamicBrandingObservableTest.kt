package com.zenrivio.dynamicbranding

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicBrandingObservableTest {

    private class Recorder : DynamicBrandingObserver {
        val calls = mutableListOf<String>()
        override fun onDynamicBrandingStart() { calls.add("start") }
        override fun onPrimaryDynamicBrandingFinish(result: Int) { calls.add("primary:$result") }
        override fun onSecondaryDynamicBrandingFinish(result: Int) { calls.add("secondary:$result") }
        override fun onDynamicBrandingFinish(result: Int) { calls.add("finish:$result") }
    }

    @Test
    fun lateOneshotObserverGetsTheStateOnceThenTheFinish() {
        val observable = DynamicBrandingObservable(Handler(Looper.getMainLooper()))
        val observer = Recorder()
        observable.onDynamicBrandingStart()
        observable.onPrimaryDynamicBrandingFinish(0)

        observable.addOneshotObserver(observer, true)
        observable.addOneshotObserver(observer, true)
        observable.onDynamicBrandingFinish(3)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start", "primary:0", "finish:3"), observer.calls)
    }

    @Test
    fun oneshotObserverAfterTheRunGetsTheFinishedState() {
        val observable = DynamicBrandingObservable(Handler(Looper.getMainLooper()))
        val observer = Recorder()

        observable.addOneshotObserver(observer, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start", "primary:0", "secondary:0", "finish:0"), observer.calls)
    }
}
