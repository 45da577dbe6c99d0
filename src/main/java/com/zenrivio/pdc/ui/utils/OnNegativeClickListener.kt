/*
 * Callback fired after the confirmation dialog's negative button dismisses it.
 */
package com.zenrivio.pdc.ui.utils

interface OnNegativeClickListener {
    fun negativeClickListener()
}
