/*
 * Async action for the app-foregrounded event. It injects its permission helper from the
 * application's VSM UI component and then runs the base action, adding no other work.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider

import javax.inject.Inject

class ActionVSMOnAppForegrounded(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils;

    /**
     * The application must implement VSMUIComponentProvider, or this cast throws
     * ClassCastException.
     */
    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this);
        super.run()
    }
}
