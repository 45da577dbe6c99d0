/*
 * Event that carries feature, value and manual-flow entries in its data map.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class UpdateFilterPod : Event {

    constructor() : super()

    /**
     * A call with no arguments picks the empty constructor, so these defaults apply only when at
     * least one argument is passed.
     */
    constructor(featureName: String = "safebr", value: String = "0", isManualFlow: Boolean = false) : this() {
        data["feature"] = featureName
        data["value"] = value
        data["flow"] = isManualFlow
    }
}
