package com.android.mcafee.ui.dashboard.ruleengine

import android.app.Application
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardRuleEngineImplTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val localState = AppLocalStateManager()
    private val engine = EncryptedPreferencesSettings(application, "card_rules_test", null).let {
        CardRuleEngineImpl(AppStateManager(it, ConfigManager(application, it)), PermissionUtils(application), localState)
    }

    @Test
    fun openWifiCardIsHiddenWhileVpnIsConnected() {
        localState.wifiState = 3
        assertTrue(engine.applyRules("open_wifi_alert"))
        localState.setVPNConnected(true)
        assertFalse(engine.applyRules("open_wifi_alert"))
    }

    @Test
    fun unsafeWifiCardShowsOnlyOnAnUnsafeNetwork() {
        localState.wifiState = 2
        assertTrue(engine.applyRules("unsafe_wifi_alert"))
        assertFalse(engine.applyRules("open_wifi_alert"))
        localState.wifiState = 3
        assertFalse(engine.applyRules("unsafe_wifi_alert"))
    }
}
