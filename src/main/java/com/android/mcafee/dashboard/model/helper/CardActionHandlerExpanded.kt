/*
 * Adapts the Boolean card hooks to the integer status codes of CardActionHandler, returning 0 when
 * a hook reports true and 1 otherwise. onHandleAction forwards a click to onCardClicked, and
 * onHandleEvent routes lifecycle event ids to the matching hook. Every hook except onCardClicked
 * defaults to false, so an implementer that overrides none of them reports 1 for each event.
 */
package com.android.mcafee.dashboard.model.helper

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardEventId

interface CardActionHandlerExpanded : CardActionHandler {
    override fun onHandleAction(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Int {
        return if (onCardClicked(activity, navController, arguments)) {
            0
        } else {
            1
        }
    }

    /**
     * Return true when the click was handled, which onHandleAction turns into status 0.
     */
    fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean

    override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        // For ON_VIEW_CREATED the branch value is the last expression, so the result of
        // onViewCreated is discarded and postScreenAnalytics alone decides the status.
        val status = if (eventId == CardEventId.ON_VIEW_CREATED.eventId) {
                onViewCreated(cardContext, extras)
                postScreenAnalytics(cardContext, extras)
            } else if (eventId == CardEventId.ON_PAUSE.eventId) {
                onPause(cardContext, extras)
            } else if (eventId == CardEventId.ON_RESUME.eventId) {
                onResume(cardContext, extras)
            } else {
                // Handle other events
                onHandleOtherEvents(cardContext, eventId, extras)
            }

        // The mapping is inverted from the Boolean: true gives 0 and false gives 1.
        return if (status) 0
        else 1
    }

    /**
     * Receives every event id not matched above; the default false gives status 1.
     */
    fun onHandleOtherEvents(cardContext: CardContext, eventId: Int, extras: Bundle): Boolean {
        return false
    }

    fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        return false
    }

    fun onViewCreated(cardContext: CardContext, extras: Bundle): Boolean {
        return false
    }

    fun onPause(cardContext: CardContext, extras: Bundle): Boolean {
        return false
    }

    fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        return false
    }
}
