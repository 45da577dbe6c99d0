/*
 * Event storing a reactivation status's enum name under STATUS; the nested enum parses such names
 * back into values.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * account reactivated event
 */
class EventAccountReactivation() : Event() {
    companion object {
        const val STATUS = "status"
    }

    enum class ReActivationAccountStatus {
        NEW,
        SAME,
        DIFFERENT;

        companion object {
            /**
             * Names match ignoring case, so "same" gives SAME; an unknown string such as "x" falls
             * back to NEW.
             */
            fun getReActivationAccountStatus(status: String): ReActivationAccountStatus {
                ReActivationAccountStatus.values()
                    .forEach {
                        if (it.name.equals(status, true))
                            return it
                    }
                return NEW
            }
        }
    }

    constructor(status: ReActivationAccountStatus) : this() {
        data.put(STATUS, status.name)
    }
}
