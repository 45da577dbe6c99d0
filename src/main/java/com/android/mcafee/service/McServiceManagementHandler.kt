package com.android.mcafee.service

import android.app.Service

interface McServiceManagementHandler {

    /**
     * Default implementations treat only RUNNING as running; WAITING is neither running nor
     * stopped.
     */
    enum class McServiceState {
        WAITING,
        RUNNING,
        STOPPED
    }

    /**
     * Return instance of Service.
     */
    fun getService(): Service?

    /**
     * Is called to get VSM Service current state. By default RUNNING state is assumed
     * If any service needs additional handling, implementation can be overriden
     */
    fun getServiceState(): McServiceState {
        return McServiceState.RUNNING
    }

    /**
     * Is called to Understand state of VSM Service.
     */
    fun isServiceRunning(): Boolean {
        // A null service is never considered running, whatever the reported state.
        return (getService() != null) && getServiceState() == McServiceState.RUNNING
    }

    /**
     * Is called to Understand state of VSM Service is in Waiting
     */
    fun isServiceWaiting(): Boolean {
        return getServiceState() == McServiceState.WAITING
    }
}
