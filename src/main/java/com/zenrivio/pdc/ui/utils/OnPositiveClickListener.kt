/*
 * Callback fired after the confirmation dialog's positive button dismisses it.
 */
package com.zenrivio.pdc.ui.utils

interface OnPositiveClickListener {
    fun positiveClickListener()
}
