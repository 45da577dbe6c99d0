package com.zenrivio.creditmonitoring.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Data model for CM (credit monitoring) on boarding request parameters.
 */

@Parcelize
data class CMOnBoardingRequest(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("middle_name")
    var middleName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("ssn")
    var ssn: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: Phone = Phone(),
    @SerializedName("address")
    var address: Address? = Address(),
) : Parcelable
