/*
 * Callback invoked when dashboard initialization completes; it passes no data to the listener.
 */
package com.android.mcafee.dashboard

interface DashboardInitListener {
    fun onInitCompleted()
}
