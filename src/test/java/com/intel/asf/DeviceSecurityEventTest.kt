package com.intel.asf

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSecurityEventTest {

    @Test
    fun anEventRebuiltThroughItsCreatorKeepsItsFields() {
        val event = DeviceSecurityEvent(
            DeviceSecurityEvent.Type.DEVICE_ACCESS, DeviceSecurityEvent.Device.LOCATION,
            42, 10045, "com.example.app"
        )
        val parcel = Parcel.obtain()
        event.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = DeviceSecurityEvent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(DeviceSecurityEvent.Device.LOCATION, copy.device)
        assertEquals("com.example.app", copy.packageName)
    }
}
