/*
 * Holds two string resource ids, important and notes, for the header.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.annotation.StringRes

data class PDCSetupHeader(@StringRes val important: Int, @StringRes val notes: Int)
