package com.android.mcafee.activation.initialize.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GAInstallReferrerParserTest {

    @Test
    fun activationCodeInReferrerSelectsTheCodeFlow() {
        val parser = GAInstallReferrerParser(
            "utm_source=partner&utm_medium=cpc&utm_content=%7B%22code%22%3A%22ABC123%22%2C%22affid%22%3A%227%22%7D"
        )
        assertFalse(parser.isOrganicInstall)
        assertEquals("code", parser.utmContentMap["flow"])
        assertEquals("ABC123", parser.utmContentMap["code"])
        assertEquals("7", parser.utmContentMap["affid"])
    }

    @Test
    fun organicInstallCarriesNoActivationParameters() {
        val parser = GAInstallReferrerParser("utm_source=google-play&utm_medium=organic")
        assertTrue(parser.isOrganicInstall)
        assertTrue(parser.utmContentMap.isEmpty())
    }
}
