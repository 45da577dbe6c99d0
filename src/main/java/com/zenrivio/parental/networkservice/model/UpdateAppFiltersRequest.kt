/*
 * Wraps an OsEnvironment payload under the single JSON key os.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UpdateAppFiltersRequest (
    @SerializedName("os") val os: OsEnvironment
)
