package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.mcafee.start.StartApp

/** Taps what a user sees: the shown view or Compose node whose text contains [text], then idles. */
object Taps {
    fun text(activity: Activity): List<String> = StartApp.visibleText(activity.window.decorView)

    fun tap(activity: Activity, text: String) {
        check(tap(activity.window.decorView, text)) { "nothing shows $text" }
        StartApp.idle(activity, 2)
    }

    private fun tap(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text?.toString()?.contains(text) == true) {
            var clickable: View? = view
            while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
            return (clickable ?: view).performClick()
        }
        if (view is ViewRootForTest && tap(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }

    private fun tap(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true) {
            var clickable: SemanticsNode? = node
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
        }
        return node.children.any { tap(it, text) }
    }
}
