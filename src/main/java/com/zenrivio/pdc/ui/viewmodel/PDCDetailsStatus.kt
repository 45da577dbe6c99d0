/*
 * An operation's success flag, with an optional PDCError that defaults to null.
 */
package com.zenrivio.pdc.ui.viewmodel

import com.zenrivio.sdk.pdc.PDCError

data class PDCDetailsStatus(
    val isSuccess: Boolean,
    val pdcError: PDCError? = null
)
