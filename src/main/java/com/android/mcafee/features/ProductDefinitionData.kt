/*
 * Wraps a ProductDefinition under the JSON key product_definition so Gson can parse the whole
 * object.
 */
package com.android.mcafee.features

import com.google.gson.annotations.SerializedName

@Deprecated("Not used after pre-Einstein")
data class ProductDefinitionData(
    @SerializedName(value = "product_definition") var productDefinition: ProductDefinition
)
