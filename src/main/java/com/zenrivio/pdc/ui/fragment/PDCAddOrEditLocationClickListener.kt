/*
 * Callbacks that an add-or-edit-location screen invokes for its user actions.
 */
package com.zenrivio.pdc.ui.fragment

interface PDCAddOrEditLocationClickListener {
    fun launchPlaceAutoCompleteAction()
    fun onSave()
    fun onClickLearnMore()
    fun onCancel()
}
