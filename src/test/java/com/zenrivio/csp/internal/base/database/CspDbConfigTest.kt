package com.zenrivio.csp.internal.base.database

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CspDbConfigTest {

    @Test
    fun theIacFileListsTheTablesItsSchemaCreates() {
        assertEquals(
            listOf("tb_apps", "tb_data", "tb_subscription"),
            CspDbConfig.getTablesForDb("csp_iac.db").sorted()
        )
    }
}
