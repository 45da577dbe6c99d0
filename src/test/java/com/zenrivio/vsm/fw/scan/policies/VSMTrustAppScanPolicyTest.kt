package com.zenrivio.vsm.fw.scan.policies

import android.app.Application
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.EvraViaManager
import com.zenrivio.sdk.vsm.manager.VSMQuarantineManager
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager
import com.zenrivio.sdk.vsm.scan.EvraVia
import com.zenrivio.sdk.vsm.scan.VSMContentType
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VSMTrustAppScanPolicyTest {

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "toString") T::class.java.simpleName else answer(method.name)
        } as T

    private fun threat(risk: EvraVia.RISK): EvraVia =
        stub { if (it == "getRiskLevel") risk else null }

    @Test
    fun aTrustedAppWithAHighRiskThreatIsStillResolved() {
        val app = object : VSMScanObj(VSMContentType.APP) {
            override fun getID() = "com.example.bad"
            override fun getDisplayName() = "bad"
            override fun getURI() = "app:com.example.bad"
            override fun getData(): ByteArray? = null
        }
        val infected: VSMInfectedObj = stub {
            when (it) {
                "getScanObj" -> app
                "getThreats" -> arrayOf(threat(EvraVia.RISK.HIGH), threat(EvraVia.RISK.LOW))
                else -> null
            }
        }
        val trusted: VSMTrustedThreatManager = stub { if (it == "isTrusted") true else null }
        val quarantine: VSMQuarantineManager = stub { if (it == "isQuarantined") false else null }
        val threats: EvraViaManager = stub { if (it == "addThreat") true else null }
        val manager: VSMManager = stub {
            when (it) {
                "getTrustedThreatManager" -> trusted
                "getQuarantineManager" -> quarantine
                "getThreatManager" -> threats
                else -> null
            }
        }

        val resolved = VSMTrustAppScanPolicy(manager).resolveInfection(infected, null, null)

        assertSame(infected, resolved)
    }
}
