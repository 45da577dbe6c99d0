package com.zenrivio.scan.scanners.vsm.actions.base

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.DeviceSubScanEventNotifyHandler
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.Scanner

/*
* Forwards the action to the sub scan handlers of the scanners it is interested in
* */

public abstract class BaseActionVSMScanAbstraction
constructor(application: Application, event: Event): BaseActionVSMScan(application, event) {

    /**
     * Returs the scan object it is interested in. e.g. VSM Scan, App Manager Scan
     */
    public abstract fun getScanner(): List<Scanner>

    /**
     * Returns the log tag
     */
    open fun getTag(): String {
        return "DevScan.ScanAction"
    }

    // Dispatches the action name and the event to each scanner's sub scan handler, and does
    // nothing when the manager does not implement DeviceSubScanEventNotifyHandler.
    override fun run() {
        super.run()

        val actionName = getActionName()

        val subScanEvtNotifierRef = DeviceScanManagerFactory
            .getDeviceScanManager(application)
        if (subScanEvtNotifierRef is DeviceSubScanEventNotifyHandler) {
            getScanner().forEach {
                val subScanHandler = subScanEvtNotifierRef.getSubScanHandler(it)
                // A scanner with no registered handler is skipped silently, and so is a null entry
                // if getSubScanHandler returns null for it.
                subScanHandler?.onActionReceived(actionName, event)
            }
        }
    }
}
