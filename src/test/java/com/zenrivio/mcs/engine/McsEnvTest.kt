package com.zenrivio.mcs.engine

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McsEnvTest {

    @Test
    fun clearingTheUpdateProxyTellsTheListeners() {
        var told = 0
        val listener = McsEnv.MCSettingChangeListener { told++ }
        McsEnv.registerMCSettingChangeListener(listener)
        McsEnv.setMcUpdateProxy(null)
        assertEquals(1, told)
    }
}
