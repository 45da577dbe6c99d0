/*
 * Each call of this lambda returns a separate new Compose MutableState<Boolean> that starts false.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val ShouldShowLargeDepositDescriptionState : () -> MutableState<Boolean> = { mutableStateOf(false) }
