package com.zenrivio.csp.internal.base.enrollment.context

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CspSHPContextDataClientTest {

    @Test
    fun aFailedIdsFetchSavesNoFetchTime() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("NA", CspSHPContextDataClient(context).getRouterId("net1"))
        assertNull(CdcPropertyStore(context).get("net1shp_data_collection_time"))
    }
}
