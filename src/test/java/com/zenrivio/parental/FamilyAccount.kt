package com.zenrivio.parental

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.mcafee.start.StartTest.Companion.waitFor

/** What the tests of the family jobs share: a look at the shown screen. */
object FamilyAccount {
    /** The shown view [id] of the screen, once the screen has made it (at most 20 s). */
    fun <T : View> shown(activity: Activity, id: Int): T {
        waitFor(activity, 20) { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)
    }

    /** The shown TextViews' texts under [view], in drawing order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
