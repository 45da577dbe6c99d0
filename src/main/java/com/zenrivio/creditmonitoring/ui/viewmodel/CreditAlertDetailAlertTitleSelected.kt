/*
 * Singleton factory where each invoke returns a new MutableLiveData of String with no value set.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object CreditAlertDetailAlertTitleSelected : Function0<MutableLiveData<String>> {
  public operator override fun invoke(): MutableLiveData<String> = MutableLiveData<String>()
}
