/*
 * Adapts a back-navigation lambda into a reusable Function0 that simply calls it.
 */
package com.zenrivio.pdc.ui.fragment

class PDCOnBoardingComposeBack(private val goBack: () -> Unit) : Function0<Unit> {
    override fun invoke() = goBack()
}
