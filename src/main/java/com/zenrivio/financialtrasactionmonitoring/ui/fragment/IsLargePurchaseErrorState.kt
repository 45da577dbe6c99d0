/*
 * Each call of this lambda yields a new Compose MutableState<Boolean> starting false.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val IsLargePurchaseErrorState : () -> MutableState<Boolean> = { mutableStateOf(false) }
