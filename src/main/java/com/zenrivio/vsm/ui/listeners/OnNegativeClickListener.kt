/*
 * Declares one callback with no arguments, so it only signals that the event happened.
 */
package com.zenrivio.vsm.ui.listeners

interface OnNegativeClickListener {
    fun negativeClickListener()
}
