package com.zenrivio.sdk.wifi.impl.monitor

import android.app.Application
import com.zenrivio.sdk.framework.config.ConfigRawAttributesLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.prefs.Preferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualArpDetectorConfigTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun removeConfig() {
        Preferences.userRoot().node("com.zenrivio.wifi").removeNode()
    }

    @Test
    fun manualArpScanRunsNinetySecondsAtTheConfiguredInterval() {
        assertEquals(18L, ManualArpDetector(application).detectionAttempts)

        val config = """<?xml version="1.0" encoding="UTF-8"?>
            <!DOCTYPE preferences SYSTEM "http://java.sun.com/dtd/preferences.dtd">
            <preferences EXTERNAL_XML_VERSION="1.0"><root type="user"><map/>
            <node name="com.zenrivio.wifi"><map><entry key="ods_arp_interval" value="10"/></map></node>
            </root></preferences>"""
        assertTrue(ConfigRawAttributesLoader().loadConfig(config.byteInputStream()))
        assertEquals(9L, ManualArpDetector(application).detectionAttempts)
    }
}
