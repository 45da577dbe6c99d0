package com.zenrivio.sb.impl

import java.util.prefs.Preferences
import org.junit.Assert.assertNull
import org.junit.Test

class SBConfigurationImplTest {

    /** With no default address stored, loading the config gives null. */
    @Test
    fun configIsNullWithoutDefaultAddress() {
        Preferences.userRoot().node("com.zenrivio.sb").remove("DEFAULT_ADDRESS")
        assertNull(SBConfigurationImpl.getSdkConfig())
    }
}
