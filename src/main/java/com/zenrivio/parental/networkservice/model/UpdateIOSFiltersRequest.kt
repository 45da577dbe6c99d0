/*
 * Wraps an AgeRatingOs payload under the single JSON key os.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UpdateIOSFiltersRequest (
    @SerializedName("os") val os: AgeRatingOs
)
