/*
 * Creates a new LiveData for a total breach count, empty until set.
 */
package com.android.mcafee.identity.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal val totalBreachCountLiveDataFactory: () -> MutableLiveData<Int> = { MutableLiveData() }
