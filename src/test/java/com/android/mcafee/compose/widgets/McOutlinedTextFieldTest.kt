package com.android.mcafee.compose.widgets

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McOutlinedTextFieldTest {

    private fun shown(view: View, tag: String): Boolean {
        fun node(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.TestTag) == tag || n.children.any { node(it) }
        if (view is ViewRootForTest) return node(view.semanticsOwner.unmergedRootSemanticsNode)
        return view is ViewGroup && (0 until view.childCount).any { shown(view.getChildAt(it), tag) }
    }

    /** A confirm field whose validator compares with the first field's text. */
    @Test
    fun aConfirmFieldIsCheckedAgainstTheCurrentFirstText() {
        val first = mutableStateOf("secret1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val wanted = first.value
            McOutlinedTextField(
                value = "secret2",
                errorSupportiveText = "Does not match",
                fieldValidator = { it == wanted },
                testTagScreenName = "confirm"
            )
        }
        shadowOf(activity.mainLooper).idle()
        assertTrue(shown(activity.window.decorView, "confirm_error_supportive_text"))

        first.value = "secret2"
        shadowOf(activity.mainLooper).idle()

        assertFalse(shown(activity.window.decorView, "confirm_error_supportive_text"))
    }
}
