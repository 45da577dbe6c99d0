/*
 * Singleton factory where each invoke returns a new, empty MutableLiveData for a list of Alerts.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenrivio.creditmonitoring.data.Alerts

internal object CreditAlertDetailAlertGroupSelected : Function0<MutableLiveData<List<Alerts>>> {
  public operator override fun invoke(): MutableLiveData<List<Alerts>> = MutableLiveData<List<Alerts>>()
}
