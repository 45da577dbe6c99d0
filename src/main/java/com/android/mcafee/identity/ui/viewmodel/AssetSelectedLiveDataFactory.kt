/*
 * Creates a new, empty LiveData for a selected asset's breach list on each call.
 */
package com.android.mcafee.identity.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.mcafee.identity.ui.data.AssetBreachesListModel

internal val assetSelectedLiveDataFactory: () -> MutableLiveData<AssetBreachesListModel> = { MutableLiveData() }
