/*
 * Shows a long toast with the phone-add failure text, but only when the event's "key" entry equals
 * "preferred_sms". The event's other data is ignored, and the class needs no injected state.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ui.framework.R

@Deprecated("marked for deletion")
class PhoneNumberLinkFailureAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // A missing key yields null and a non-matching value fails takeIf, so in both cases
        // nothing is shown.
        event.data["key"]?.takeIf { value ->
            value == "preferred_sms"
        }?.let {
            // Posting to the main looper creates and shows the toast on the main thread, whatever
            // thread run executes on.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, application.resources.getString(R.string.toast_text_phone_add_failure), Toast.LENGTH_LONG).show()
            }
        }
    }
}
