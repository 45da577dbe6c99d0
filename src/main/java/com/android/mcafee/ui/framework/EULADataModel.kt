/*
 * Holds an init state from PostEULAServicesViewModel plus a code and message, both empty by
 * default.
 */
package com.android.mcafee.ui.framework

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EULADataModel(var initState: PostEULAServicesViewModel.InitState,
                         var code:String = "",
                         var msg:String = "")
