/*
 * Records a "rogue_event" error hit: the constructor sets the fixed feature, category and action,
 * and send adds the trigger, failure labels and optional screen and interactive values before
 * calling finish.
 */
package com.zenrivio.solnovik.rogue

import com.zenrivio.solnovik.api.Keys
import com.zenrivio.solnovik.api.trackers.EventTracker

class RogueEventTracker : EventTracker("rogue_event") {

    init {
        this.add(Keys.FEATURE.value, "rogue_event")
            .add(Keys.Event.CATEGORY.value, "error")
            .add(Keys.Event.ACTION.value, "rogue_event")
    }

    fun send(hitEngagementInteractive: String?, hitScreen: String?, eventId: String?) {
        // A null eventId is sent as "NA", so the trigger is never missing.
        this.add(Keys.TRIGGER.value, eventId ?: "NA")
            .add(Keys.Event.LABEL.value, "failure")
            .add(Keys.Event.LABEL1.value, "Event is not defined")
            .add(Keys.Event.LABEL2.value, "Event is not defined")

        if (!hitScreen.isNullOrEmpty()) {
            add(Keys.SCREEN.value, hitScreen)
        }

        if (!hitEngagementInteractive.isNullOrEmpty()) {
            add(Keys.Engagement.INTERACTIVE.value, hitEngagementInteractive)
        }
        finish()
    }
}
