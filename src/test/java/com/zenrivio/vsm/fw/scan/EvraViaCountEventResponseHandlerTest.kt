package com.zenrivio.vsm.fw.scan

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.zenrivio.vsm.action.base.BaseActionVSMScan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvraViaCountEventResponseHandlerTest {

    @Test
    fun aCountReplyGivesTheQuarantinedCountApartFromTheIgnoredOne() {
        val app = RuntimeEnvironment.getApplication()
        var count: EvraViaCountEventResponseHandler.ThreatListCount? = null
        val handler = EvraViaCountEventResponseHandler(app).register(
            object : EvraViaCountEventResponseHandler.ThreatCountEventListener {
                override fun onFilteredThreatCountFetched(
                    threatListCount: EvraViaCountEventResponseHandler.ThreatListCount
                ) {
                    count = threatListCount
                }
            })
        app.sendBroadcast(Intent(BaseActionVSMScan.getAction("GET_THREATS_COUNT"))
            .setPackage(app.packageName)
            .putExtra("ignored_threats_count", 2)
            .putExtra("quarantined_threats_count", 3))
        shadowOf(Looper.getMainLooper()).idle()
        handler.unregister()
        assertEquals(3, count?.quarantined)
    }
}
