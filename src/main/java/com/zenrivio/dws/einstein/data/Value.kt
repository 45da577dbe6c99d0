/*
 * Bundles optional personal identifiers, each a nullable string that defaults to null, so one
 * Value can carry any subset of them. Gson reads and writes each property under the JSON key in
 * its annotation, and Parcelize makes the class Parcelable.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Several property names differ from their JSON keys, such as taxID for tax_id and bankAccount for
 * bank_acc. Code that builds or reads the JSON must use the annotated keys.
 */
@Parcelize
data class Value(
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("ssn") val ssn: String? = null,
    @SerializedName("driver_lic") val driver_lic: String? = null,
    @SerializedName("passport") val passport: String? = null,
    @SerializedName("tax_id") val taxID: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("bank_acc") val bankAccount: String? = null,
    @SerializedName("health_id") val healthId: String? = null,
    @SerializedName("credit_card") val creditCard: String? = null,
    @SerializedName("last_four") val lastFour: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("national_id") val nationalId: String? = null,
    @SerializedName("username") val userName: String? = null,
) : Parcelable
