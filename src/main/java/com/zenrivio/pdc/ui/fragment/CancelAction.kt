/*
 * Wraps a click listener as a no-argument function that forwards each call to onCancel.
 */
package com.zenrivio.pdc.ui.fragment

class CancelAction(private val clickListener: PDCAddOrEditLocationClickListener) :
    () -> Unit {
    override fun invoke() {
        clickListener.onCancel()
    }
}
