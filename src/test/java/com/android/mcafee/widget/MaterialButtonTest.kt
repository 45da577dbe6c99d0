package com.android.mcafee.widget

import android.app.Application
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialButtonTest {

    /** A text colour given as a selector keeps its states: a disabled button shows the disabled colour. */
    @Test
    fun aDisabledButtonShowsTheSelectorsDisabledTextColour() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textColor, "@color/primary_red_btn_text_selector")
            .build()
        val button = MaterialButton(context, attrs)

        button.isEnabled = false

        assertEquals(0xFFBDBDBD.toInt(), button.currentTextColor)
    }
}
