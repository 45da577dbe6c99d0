/*
 * Empty bus event type; it carries no data, so only its class matters to subscribers.
 */
package com.android.mcafee.ui.framework

import com.android.mcafee.eventsbus.Event

class LaunchOnBoardingSubscriptionIntroEx1 : Event()
