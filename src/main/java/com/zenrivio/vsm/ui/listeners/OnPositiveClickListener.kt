/*
 * Declares one callback with no arguments, the positive counterpart; it only signals the event.
 */
package com.zenrivio.vsm.ui.listeners

interface OnPositiveClickListener {
    fun positiveClickListener()
}
