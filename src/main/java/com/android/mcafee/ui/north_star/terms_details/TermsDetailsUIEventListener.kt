/*
 * Receives the terms details screen's "Got it" click from the composable UI.
 */
package com.android.mcafee.ui.north_star.terms_details

interface TermsDetailsUIEventListener {
    fun onGotItButtonClick()
}
