package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Which kinds of personal data a breach exposed, as the breach detail reports them. A flag left
 * out of the response reads as false.
 */
@Parcelize
data class Flags(
    @SerializedName("account_password_available") val accountPasswordAvailable: Boolean = false,
    @SerializedName("password_available") val passwordAvailable: Boolean = false,
    @SerializedName("first_name_available") val firstNameAvailable: Boolean = false,
    @SerializedName("last_name_available") val lastNameAvailable: Boolean = false,
    @SerializedName("full_name_available") val fullNameAvailable: Boolean = false,
    @SerializedName("address1_available") val address1Available: Boolean = false,
    @SerializedName("address2_available") val address2Available: Boolean = false,
    @SerializedName("bank_acct_number_available") val bankAcctNumberAvailable: Boolean = false,
    @SerializedName("social_security_number_available") val socialSecurityNumberAvailable: Boolean = false,
    @SerializedName("dob_available") val dobAvailable: Boolean = false,
    @SerializedName("phone_number_available") val phoneNumberAvailable: Boolean = false
) : Parcelable
