/*
 * Package identifier and name, read by Gson from the package_info object nested in ResponseModel.
 */
package com.android.mcafee.activation.productfeature.cloudservice

import com.google.gson.annotations.SerializedName

data class Package_info (

        @SerializedName("pkgId") val pkgId : Int,
        @SerializedName("packageName") val packageName : String
)
