package com.zenrivio.scan

import android.app.Application
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.subscan.DeviceSubScanHandler
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanStrategyIteratorTest {

    private class Handler(private val scanner: Scanner) : DeviceSubScanHandler {
        var config: ScannerConfig? = null
        override fun isScanProgress(): Boolean = false
        override fun getScanner(): Scanner = scanner
        override fun setScannerConfig(scannerConfig: ScannerConfig) {
            config = scannerConfig
        }
        override fun startScan(scanListener: SubScanListener): Boolean = true
        override fun stopScan() {}
        override fun reset() {}
    }

    private fun item(scanner: Scanner, priority: Int) =
        DeviceScanItemStrategy(Handler(scanner), ScannerConfig().setPriority(priority))

    @Test
    fun batchesRunByPriorityHighestFirst() {
        val wifi = item(Scanner.WIFI, 10)
        val vsm = item(Scanner.VSM, 8)
        val dat = item(Scanner.VSM_DAT, 10)
        val iterator = ScanStrategyIterator(listOf(vsm, wifi, dat))

        assertEquals(listOf(wifi, dat), iterator.next())
        assertTrue(iterator.hasNext())
        assertEquals(listOf(vsm), iterator.next())
        assertFalse(iterator.hasNext())
        assertEquals(3, iterator.getStrategyList().size)
        assertSame(wifi.scannerConfig, (wifi.subScanHandler as Handler).config)
    }

    @Test
    fun clearDropsTheBatchesLeft() {
        val iterator = ScanStrategyIterator(listOf(item(Scanner.WIFI, 10), item(Scanner.VSM, 9)))
        iterator.next()
        iterator.clear()
        assertFalse(iterator.hasNext())
        assertTrue(iterator.next().isEmpty())
    }
}
