package com.android.mcafee.activation.authstrategy.event

import com.android.mcafee.common.utils.CommonConstants
import com.android.mcafee.eventsbus.Event

/**
 * Asks GetAuthStrategyAction for the sign-in strategy of the given kind (one of the
 * CommonConstants AUTH_STRATEGY_TYPE_* values) and value.
 */
class EventGetAuthStrategy : Event {
    constructor() : super()

    constructor(authType: String, authValue: String) : this() {
        data[CommonConstants.KEY_AUTH_TYPE] = authType
        data[CommonConstants.KEY_AUTH_VALUE] = authValue
    }
}
