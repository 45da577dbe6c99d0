package scanrequest

import android.app.Application
import com.zenrivio.dsf.scan.impl.FileScanObj
import com.zenrivio.dsf.scan.impl.McsObjectScanner
import com.zenrivio.mcs.engine.McsScanEngine
import com.zenrivio.sdk.vsm.ScanStrategy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurableScanPolicyTest {

    @Test
    fun aFileSkippedByTheCloudOnlyStrategyLeavesTheLocalScannersOn() {
        val app = RuntimeEnvironment.getApplication()
        McsScanEngine.initEnv(app, arrayOf())
        var localOn = true
        val scanner = object : McsObjectScanner(app, 0, 0, 0) {
            override fun enableLocalScanners(enable: Boolean) {
                localOn = enable
                super.enableLocalScanners(enable)
            }
        }
        val policy = ConfigurableScanPolicy()
        policy.setStrategy(ScanStrategy { ScanStrategy.TECHNOLOGY_CLOUD })
        policy.scan(listOf(scanner), FileScanObj("/sdcard/notes.txt"))
        assertTrue(localOn)
    }
}
