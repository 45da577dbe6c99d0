/*
 * Contract for the owner of the dashboard cards. It is set up with Resources and reports back
 * through a DashboardInitListener, exposes the card list and common details, and notifies
 * registered DashboardCardChangeListeners. It also routes integer event ids with Bundle extras and
 * keeps a dialog listener, which is removed without naming it.
 */
package com.android.mcafee.dashboard

import android.content.res.Resources
import android.os.Bundle
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.DashboardCardsList

interface DashboardCardManager {
    fun initialize(resources: Resources, initListener: DashboardInitListener)
    /**
     * Resources may be omitted, since it defaults to null; unlike initialize, this returns a
     * Boolean.
     */
    fun reInitialize(
        resources: Resources? = null,
        initListener: DashboardInitListener
    ): Boolean

    fun refresh()
    fun isInitialized(): Boolean
    fun getDashboardCardsList(): DashboardCardsList
    fun getDashboardCommonDetails(): DashboardCommonDetails
    fun register(listener: DashboardCardChangeListener)
    fun unRegister(listener: DashboardCardChangeListener)
    fun cleanUp()
    /**
     * One overload takes a CardContext, the other only an event id and extras; both return an Int.
     */
    fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int
    fun onHandleEvent(eventId: Int, extras: Bundle): Int

    /**
     * eventSpecificObject defaults to null for events that need no extra object.
     */
    fun onHandleBuilderEvent(eventId: Int, extras: Bundle, eventSpecificObject: Any? = null): Int

    fun registerDialogListener(listener: DashboardDialogListener)
    fun unRegisterDialogListener()
    fun updateResource(resources: Resources)
}
