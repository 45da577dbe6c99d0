/*
 * Data holder for a piece of personal information that can be passed between Android components.
 */
package com.android.mcafee.identity.ui.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PIIData(var data: String, var message: String = "", var resId: Int, var format: String = "", var name: String = "", var site: String = "") : Parcelable
