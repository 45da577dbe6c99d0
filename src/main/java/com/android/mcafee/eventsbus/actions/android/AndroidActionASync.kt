package com.android.mcafee.eventsbus.actions.android

import android.app.Application
import androidx.annotation.Keep
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.ActionAsync

/**
 * The AndroidActionASync is a base class for all actions
 * that can be executed using an ActionASync executor.
 *
 * This class extends ActionASync facilitating access to Android application context.
 *
 * @param application Android application context
 * @param event       The event that initiated the creation of this action
 */
@Keep
open class AndroidActionASync(val application: Application,
                              event: Event,
                              override val completed: ((Event) -> Unit)? = null,)
    : ActionAsync(event, completed)
