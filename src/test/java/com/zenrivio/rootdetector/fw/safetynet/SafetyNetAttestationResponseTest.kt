package com.zenrivio.rootdetector.fw.safetynet

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetyNetAttestationResponseTest {

    private fun jws(body: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{\"alg\":\"RS256\"}".toByteArray()) + "." +
                enc.encodeToString(body.toByteArray()) + ".sig"
    }

    @Test
    fun integrityPassesOnlyWhenTheResponseSaysSo() {
        assertTrue(SafetyNetAttestationResponse(jws("{\"basicIntegrity\":true}")).deviceIntegrity())
        assertFalse(SafetyNetAttestationResponse(jws("{\"nonce\":\"abc\"}")).deviceIntegrity())
        assertFalse(SafetyNetAttestationResponse("").deviceIntegrity())
    }
}
