/*
 * Wraps the product_definition object of the body that PDApi returns.
 */
package com.android.mcafee.activation.pd.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel (
        @SerializedName("product_definition")
        var productDefinition: ProductDefinition
)
