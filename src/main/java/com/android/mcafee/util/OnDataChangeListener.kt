/*
 * Callback invoked by DataChangeListenerHandler on its background handler; the map may be null.
 */
package com.android.mcafee.util

interface OnDataChangeListener {
    fun onDataChanged(dataMap: Map<String, Any>?)
}
