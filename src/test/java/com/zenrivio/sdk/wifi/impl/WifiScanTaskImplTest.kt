package com.zenrivio.sdk.wifi.impl

import android.app.Application
import com.zenrivio.sdk.wifi.ScanObserver
import com.zenrivio.sdk.wifi.ScanStrategy
import com.zenrivio.sdk.wifi.content.AccessPoint
import com.zenrivio.sdk.wifi.content.ScanObject
import com.zenrivio.sdk.wifi.impl.scanner.Scanner
import com.zenrivio.sdk.wifi.result.WifiReputation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiScanTaskImplTest {

    /** A network the strategy gives a technology other than none or default still lets the task complete. */
    @Test
    fun objectOfAnotherTechnologyStillLetsTheTaskComplete() {
        var completed = false
        val observer = object : ScanObserver {
            override fun onStart() {}
            override fun onScanned(result: WifiReputation) {}
            override fun onComplete() { completed = true }
        }
        WifiScanTaskImpl(RuntimeEnvironment.getApplication(), emptyList<Scanner>(),
            listOf<ScanObject>(AccessPoint("Home", "00:11:22:33:44:55")), ScanStrategy { 2 }, observer).run()
        assertTrue(completed)
    }
}
