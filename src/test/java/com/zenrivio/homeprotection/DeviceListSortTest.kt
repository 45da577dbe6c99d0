package com.zenrivio.homeprotection

import android.app.Application
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.homeprotection.model.DeviceListResponse
import com.zenrivio.homeprotection.viewmodel.HomeProtectionViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceListSortTest {

    /** Interface instance whose encode/decode hand the value back and whose other calls answer null. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "encode" || method.name == "decode") args[0] else null
        } as T

    @Test
    fun onlineDevicesComeFirstUnderTheirHeaderWithPushedDeviceOnTop() = runBlocking {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "shp_test", stub(StorageEncryptor::class.java))
        val appStateManager = AppStateManager(settings, ConfigManager(application, settings))
        val viewModel = HomeProtectionViewModel(application, appStateManager, stub(ShpManager::class.java))
        // The device list response as the home network screen parses it.
        val response = GsonBuilder().create().fromJson(
            """{"data":{"devices":[
                {"id":"d1","name":"Printer","status":0},
                {"id":"d2","name":"Phone","status":1},
                {"id":"d3","name":"Laptop","status":1}]}}""",
            DeviceListResponse::class.java
        )

        val rows = viewModel.getSortedDeviceListWithHeader(response.devices.deviceList, "[\"d2\"]")

        assertEquals(listOf(1002, 1001, 1001, 1002, 1001), rows.map { it.itemViewType })
        assertEquals(listOf("Phone", "Laptop", "Printer"), listOf(rows[1].name, rows[2].name, rows[4].name))
        assertTrue(rows[1].isNewDevice)
        assertEquals(2, viewModel.getOnlineDevicesList().size)
        assertEquals(1, viewModel.getOfflineDevicesList().size)
    }
}
