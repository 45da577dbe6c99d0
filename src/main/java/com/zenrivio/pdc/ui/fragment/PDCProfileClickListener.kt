/*
 * Callbacks for tab changes, next step, place lookup, learn more, review, cancel and date picking.
 */
package com.zenrivio.pdc.ui.fragment

interface PDCProfileClickListener {
    fun onTabClick(clickedTabIndex: Int)
    fun onNext(currentTabIndex: Int)
    fun launchPlaceAutoCompleteAction()
    fun onClickLearnMore()
    fun onReview(): Boolean
    fun onCancel()
    fun openDateDialog()
}
