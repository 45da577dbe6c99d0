package com.zenrivio.pdc.ui.utils

import android.app.Application
import com.zenrivio.sdk.pdc.helper.PDCCountry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PDCFieldUtilsTest {

    @Test
    fun canadianPostcodeIsMandatoryCappedAndChecked() {
        val field = PDCFieldUtils.getPostalCodeField(PDCCountry.CA, "K1A 0B1")
        assertTrue(field.isFieldMandatory)
        assertEquals("K1A 0B1", field.getUpdatedValue("K1A 0B1 extra"))
        assertTrue(field.isValid())
        assertFalse(field.newField("12345").isValid())
    }

    @Test
    fun shortNameGetsTheMinimumLengthMessage() {
        val resources = RuntimeEnvironment.getApplication().resources
        val firstName = PDCFieldUtils.getFirstName().newField("A")
        assertFalse(firstName.isValid())
        val expected = resources.getString(
            com.zenrivio.pdc.ui.R.string.pdc_field_min_length_error,
            resources.getString(com.zenrivio.pdc.ui.R.string.pdc_field_names), "2"
        )
        assertEquals(expected, firstName.getErrorString(resources, false))
    }
}
