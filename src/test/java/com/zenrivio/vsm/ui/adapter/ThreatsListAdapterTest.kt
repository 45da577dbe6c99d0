package com.zenrivio.vsm.ui.adapter

import android.app.Activity
import android.widget.FrameLayout
import androidx.navigation.NavController
import com.android.mcafee.app.PPSApplication
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.Category
import com.zenrivio.vsm.fw.scan.model.RISK
import com.zenrivio.vsm.fw.scan.model.TYPE
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.listeners.OnThreatItemClickListener
import com.zenrivio.vsm.ui.model.ThreatOperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThreatsListAdapterTest {

    private fun threat(contentType: VSMContentType, category: Category) = object : BaseThreat() {
        override fun getThreatId() = "com.example.threat"
        override fun getName() = "Threat"
        override fun getElementName() = ""
        override fun getInfectedObjectName() = "Example"
        override fun getInfectedObjectUrl() = ""
        override fun getInfectedContentType() = contentType
        override fun getCategory() = category
        override fun getThreatType() = TYPE.MALWARE
        override fun getRiskLevel() = RISK.LOW
        override fun getThreatWeight() = ""
        override fun getThreatVariant() = ""
        override fun getRecorderTime() = 0L
    }

    /** An app threat bound to a row that showed a Wi-Fi threat shows the app's action texts. */
    @Test
    fun appRowAfterWifiRowShowsTheAppActions() {
        val state = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = object : OnThreatItemClickListener {
            override fun threatItemClickListener(threatOperation: ThreatOperationType, evraVia: BaseThreat, selectedItemPosition: Int) {}
        }
        val threats = listOf(threat(VSMContentType.WIFI, Category.WIFI), threat(VSMContentType.APP, Category.MALWARE))
        val adapter = ThreatsListAdapter(activity, threats, true, listener, null, state, NavController(activity), null)
        val recycled = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(1)) as ThreatsListAdapter.ThreatItemViewHolder
        adapter.onBindViewHolder(recycled, 1)
        adapter.onBindViewHolder(recycled, 2)
        val fresh = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(2)) as ThreatsListAdapter.ThreatItemViewHolder
        adapter.onBindViewHolder(fresh, 2)
        assertEquals(fresh.tvUninstallApp.text.toString(), recycled.tvUninstallApp.text.toString())
        assertEquals(fresh.tvTrustApp.text.toString(), recycled.tvTrustApp.text.toString())
    }
}
