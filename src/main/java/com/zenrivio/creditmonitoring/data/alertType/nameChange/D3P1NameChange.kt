/*
 * Holds the name fields of a name-change alert; first and last names map to Type while middle name
 * and suffix map to D3P1, so the two pairs expect different JSON shapes.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1NameChange(
    @SerializedName("d3p1:FirstName")
    val d3P1FirstName: Type,
    @SerializedName("d3p1:LastName")
    val d3P1LastName: Type,
    @SerializedName("d3p1:MiddleName")
    val d3P1MiddleName: D3P1,
    @SerializedName("d3p1:NameSuffix")
    val d3P1NameSuffix: D3P1
)
