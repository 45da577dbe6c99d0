/*
 * Event that carries a successful initialize result in its data map, stored under fixed keys.
 */
package com.android.mcafee.activation.initialize.events

import com.android.mcafee.activation.initialize.utils.ActivationParams
import com.android.mcafee.eventsbus.Event

/**
 * Event sent on a successful initialize API call response.
 */
class EventInitializeSuccess(): Event() {

    /**
     * Keys that receivers use to read values from the data map.
     */
    companion object {
        const val KEY_NEXT_ACTION_CODE = "next_action_code"
        const val KEY_ACTIVATION_PARAMS = "activation_params"
        const val KEY_FEATURE_CODE = "feature_code"
    }

    /**
     * Fills in the success code and message, the next action code and the feature code; the empty
     * constructor leaves data unset.
     */
    constructor(code: String,
                msg: String,
                featureCode: String,
                nextActionCode: String) : this() {
        data["success_code"] = code
        data["success_msg"] = msg
        data[KEY_NEXT_ACTION_CODE] = nextActionCode
        data[KEY_FEATURE_CODE] = featureCode
    }

    /**
     * Call after construction; calling it again overwrites the stored params.
     */
    fun setActivationParams(activationParams: ActivationParams) {
        data[KEY_ACTIVATION_PARAMS] = activationParams.activationParams
    }
}
