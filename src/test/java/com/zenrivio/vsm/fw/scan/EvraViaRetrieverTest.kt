package com.zenrivio.vsm.fw.scan

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.zenrivio.vsm.action.base.BaseActionVSMScan
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvraViaRetrieverTest {

    @Test
    fun theIgnoredListAnswerLeavesTheFilteredRequestWaitingForItsOwnList() {
        val app = RuntimeEnvironment.getApplication()
        val retriever = EvraViaRetriever(app)
        retriever.register()
        val filteredSizes = mutableListOf<Int>()
        retriever.getFilteredThreats(object : EvraViaListener() {
            override fun onThreatListRetrieved(threats: VSMThreatsAdapter) {
                filteredSizes.add(threats.getVSMThreats().size)
            }
            override fun listenContinuously() = false
        })
        retriever.getIgnoredThreats(object : EvraViaListener() {
            override fun onThreatListRetrieved(threats: VSMThreatsAdapter) {}
            override fun listenContinuously() = false
        })
        val answer = Intent(BaseActionVSMScan.getAction("GET_THREATS")).setPackage(app.packageName)
        app.sendBroadcast(Intent(answer).putExtra("ignored_threats", "[]"))
        app.sendBroadcast(Intent(answer).putExtra("filtered_threats", "[{\"name\":\"a\"}]"))
        shadowOf(Looper.getMainLooper()).idle()
        retriever.unregister()
        assertEquals(listOf(1), filteredSizes)
    }
}
