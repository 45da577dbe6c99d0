/*
 * A captioned action: a string resource caption, a mutable enabled flag, a predicate that defaults
 * to true, and the handler to run.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.StringRes

data class PDCSetupAction(@StringRes val caption: Int,
                          var enabled: Boolean = true,
                          val enableButton: () -> Boolean = { true },
                          val actionHandler: () -> Unit
)
