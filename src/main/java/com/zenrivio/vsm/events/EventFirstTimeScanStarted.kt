/*
 * Carries an action name under KEY_ACTION_NAME; the empty constructor stores nothing.
 */
package com.zenrivio.vsm.events

class EventFirstTimeScanStarted() : EventVSMBase() {
    companion object {
        const val KEY_ACTION_NAME = "action_name"
    }

    constructor(actionName: String) : this() {
        data[KEY_ACTION_NAME] = actionName
    }
}
