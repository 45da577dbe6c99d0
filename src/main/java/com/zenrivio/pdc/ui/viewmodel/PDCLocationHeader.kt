/*
 * Header text held as two string resource ids rather than resolved strings.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.StringRes

data class PDCLocationHeader(
    @StringRes val important: Int,
    @StringRes val notes: Int
)
