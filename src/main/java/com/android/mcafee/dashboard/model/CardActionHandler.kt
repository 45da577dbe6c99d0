package com.android.mcafee.dashboard.model

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController

/**
 * Handles the actions and events of a card.
 */
interface CardActionHandler {
    /**
     * Status codes returned by the handler methods; non-negative values mean handled or
     * deliberately not handled.
     */
    companion object {
        /*
         * NOT HANDLED: 1
         * FAILED: Integer -1
         * SUCCESS: Integer 0
         * INVALID_STATE: Integer -2
         */
        const val  REQ_STATUS  = "req_status"
        const val  NOT_HANDLED = 1
        const val  FAILED      = -1
        const val  SUCCESS     = 0
        const val  INVALID_STATE = -2
    }

    /***
     * caller framework invokes it to process the action.
     * @param activity: This parameter is the instance of host activity
     * @param navController: This parameter is the navigation controller
     * @param arguments: can carry generic information of any type
     *
     * @return Int: one of the status codes above
     */
    fun onHandleAction(activity: Activity, navController: NavController,
                       arguments: CardActionData? = null): Int

    /**
     * Defaults to NOT_HANDLED, so implementers only override it when cancelling needs work.
     */
    fun onCardCancelled(activity: Activity, navController: NavController,
                        arguments: CardActionData? = null): Int {
        return NOT_HANDLED
    }

    /*
     * Card events such as ON_RESUME/ON_PAUSE are delivered here
     */
    fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int
}
