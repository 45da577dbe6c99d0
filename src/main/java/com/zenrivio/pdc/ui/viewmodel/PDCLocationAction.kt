/*
 * Pairs a string-resource caption with an enabled flag, an enable predicate and a click handler.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.StringRes

data class PDCLocationAction(
    @StringRes val caption: Int,
    var enabled: Boolean = true,
    val enableButton: ()->Boolean = { true },
    val actionHandler: ()->Unit
    )
