/*
 * Holds the top-level log tag used by the fragment's log calls.
 */
package com.android.mcafee.ui.notification

const val TAG = "NotificationListFragment"
