package com.zenrivio.parental

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.io.File

/** What the tests of the family jobs share: the account's ids and a look at the shown screen. */
object FamilyAccount {
    /**
     * Records the family account's references that the parental controls calls read (no app code
     * writes them): the account and user ids the stand-in cloud keeps for the app's client. (The
     * subscription reference is the provision id, which the licence check's set-up records.)
     */
    fun recordIds(state: File) {
        val appState = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager
        val cloud = JSONObject(state.readText())
        val account = cloud.getJSONObject("accounts").getJSONObject(cloud.getJSONObject("clients").getString(appState.cspClientId))
        Thread {
            appState.setString("acct_ref_id", account.getString("id"))
            appState.setString("user_ref_id", account.getString("user_ref_id"))
        }.apply { start(); join() }
    }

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
