package com.zenrivio.sdk.pdc

import com.zenrivio.sdk.pdc.helper.PDCCountry
import com.zenrivio.sdk.pdc.validator.PDCFieldValidatorFactory

/**
 * SDK Interface for User Profile Operations
 */
interface PDCUserProfileService {
    /*
     * Interface method to update the profile asynchronously
     *
     * @param userProfile user profile information to be updated
     * @param listener listener to get back the result
     */
    fun updateProfile(
        userProfile: PDCUserProfile,
        listener: PDCProfileListener,
        otherParams: PDCManager.PDCOtherParams
    )
    /*
     * Interface method to get the profile asynchronously
     *
     * @param listener listener to get back the result
     */
    fun getProfile(listener: PDCGetProfileListener, otherParams: PDCManager.PDCOtherParams)

    /*
     * Interface method to get the profile synchronously from cache
     *
     * @return PDCGetUserProfile cached profile object
     */
    val cachedProfile: PDCGetUserProfile?

    /**
     * Interface method to delete the profile asynchronously
     *
     * @param listener listener to get back the result
     */
    fun deleteProfile(listener: PDCProfileListener, otherParams: PDCManager.PDCOtherParams)


    /**
     * Interface method to create the profile asynchronously
     *
     * @param userProfile user profile information to be created
     * @param listener listener to get back the result
     */
    fun createProfile(
        userProfile: PDCUserProfile,
        listener: PDCProfileListener,
        otherParams: PDCManager.PDCOtherParams
    )

    /**
     * SDK User Profile
     */
    data class PDCUserProfile(
        val name: PDCName?,
        val dob: PDCDob?,
        val otherNames: List<PDCName>?,
        val addresses: List<PDCAddress>?,
        val emails: List<String>?,
        val phoneNumbers: List<String>?,
        val locale: String?
    ) {
        /**
         * Returns boolean indicating if user profile is valid
         * @param isForCreateProfile Flag indicating whether it is for create or update
         * @param pdcCountry country used for validation
         */
        fun isValid(isForCreateProfile: Boolean, pdcCountry: PDCCountry): Boolean {
            // Create and update use different validators for the same profile, so the same data
            // can pass one and fail the other.
            return if (isForCreateProfile) {
                PDCFieldValidatorFactory.getUserProfileCreateProfileValidator(
                    this,
                    pdcCountry
                ).validate()
            } else {
                PDCFieldValidatorFactory.getUserProfileUpdateProfileValidator(
                    this,
                    pdcCountry
                ).validate()
            }
        }
    }

    /**
     * SDK User Profile with extra details
     */
    data class PDCGetUserProfile(
        val lastScanned: String?,
        val manualScanCount: String?,
        val subscriptionType: String?,
        val enrollmentType: String?,
        val userProfile: PDCUserProfile
    )

    /**
     * SDK User Profile Address
     */
    data class PDCAddress(
        val city: String,
        val state: String?,
        val country: String,
        val current: Boolean = false,
        val streetAddress: String?,
        val postalCode: String?,
        val unit: String?
    ) {
        /**
         * Returns boolean indicating if given address data is semantically same as this object
         * @param otherAddress address to compare with
         * @param pdcCountry country deciding which fields are compared
         */
        fun isSame(otherAddress: PDCAddress, pdcCountry: PDCCountry): Boolean {
            // UK, CA and AU addresses match on city, country, postal code and street, ignoring
            // case; state is not compared. A null postalCode or streetAddress on this side never
            // matches, even when the other side is null too.
            return if (pdcCountry.isUK || pdcCountry.isCA || pdcCountry.isAU) {
                city.equals(otherAddress.city, true) && country.equals(
                    otherAddress.country,
                    true
                ) &&
                        postalCode?.equals(otherAddress.postalCode, true) == true && streetAddress?.equals(
                    otherAddress.streetAddress,
                    true
                ) == true
            } else
                city.equals(otherAddress.city, true) && state.equals(
                    otherAddress.state,
                    true
                ) && country.equals(otherAddress.country, true)
        }

        /**
         * Address validity depends on the country, matching the field choice in isSame.
         */
        fun isValid(pdcCountry: PDCCountry): Boolean {
            return PDCFieldValidatorFactory.getAddressFieldValidator(this, pdcCountry).validate()
        }
    }

    /**
     * SDK User Profile Name
     */
    data class PDCName(
        val first: String,
        val middle: String?,
        val last: String
    ) {
        fun isValid(): Boolean {
            return PDCFieldValidatorFactory.getNameFieldValidator(this).validate()
        }
    }

    /**
     * SDK User Profile DOB
     */
    open class PDCDob(
        val year: Int,
        val month: Int,
        val date: Int
    ) {
        fun isValid(): Boolean {
            return PDCFieldValidatorFactory.getDOBFieldValidator(this).validate()
        }

        /**
         * Formats as year-month-day with month and day padded to two digits, e.g. year 1990, month
         * 3, date 7 gives "1990-03-07". The year is not padded, and values are not range-checked
         * here.
         */
        fun toDate(): String {
            return StringBuilder().apply {
                append(year)
                append('-')
                // Padding only applies to single-digit values; a zero or negative month would
                // still get a leading 0, e.g. -1 gives "0-1".
                if (month < 10) {
                    append(0)
                }
                append(month)
                append('-')
                if (date < 10) {
                    append(0)
                }
                append(date)
            }.toString()
        }

        /**
         * PDCDob is an open class rather than a data class, so this override supplies the readable
         * form that a data class would otherwise generate. Equality stays by reference.
         */
        override fun toString(): String {
            return "[year:$year,month:$month,date:$date]"
        }
    }

    /**
     * Class to create User Profile instance
     */
    class PDCUserProfileBuilder private constructor(private val name: PDCName?) {

        private var dob: PDCDob? = null
        private var otherNames: MutableList<PDCName>? = null
        private var addresses: MutableList<PDCAddress>? = null
        private var emails: MutableList<String>? = null
        private var phoneNumbers: MutableList<String>? = null
        private var locale: String? = null

        /**
         * The constructor is private, so newBuilder is the only way to get a builder. A null name
         * is accepted and passed through to the built profile.
         */
        companion object {
            /**
             * Creates a builder for the User Profile
             *
             * @param name user name
             */
            fun newBuilder(name: PDCName?): PDCUserProfileBuilder {
                return PDCUserProfileBuilder(
                    name
                )
            }
        }

        /**
         * Add Other Name to the User Profile
         *
         * @param otherName Other user name to be added
         */
        fun addOtherName(otherName: PDCName): PDCUserProfileBuilder {
            // Lists start as null and are created on the first add, so a profile with nothing
            // added carries null rather than an empty list.
            if (otherNames == null) {
                otherNames = mutableListOf()
            }
            otherNames?.add(otherName)
            return this
        }

        /**
         * Add Email to the User Profile
         *
         * @param email user email
         */
        fun addEmail(email: String): PDCUserProfileBuilder {
            if (emails == null) {
                emails = mutableListOf()
            }
            emails?.add(email)
            return this
        }

        /**
         * Add user Address to the User Profile
         *
         * @param address user address
         */
        fun addAddress(address: PDCAddress): PDCUserProfileBuilder {
            if (addresses == null) {
                addresses = mutableListOf()
            }
            addresses?.add(address)
            return this
        }

        /**
         * Add Phone number to the User Profile
         *
         * @param phoneNumber user phone number
         */
        fun addPhoneNumber(phoneNumber: String): PDCUserProfileBuilder {
            if (phoneNumbers == null) {
                phoneNumbers = mutableListOf()
            }
            phoneNumbers?.add(phoneNumber)
            return this
        }

        /**
         * Set DOB
         *
         * @param dob DOB
         */
        fun setDob(dob: PDCDob): PDCUserProfileBuilder {
            // Calling setDob or setLocale again replaces the earlier value; add methods append and
            // keep duplicates.
            this.dob = dob
            return this
        }

        /**
         * Set locale
         *
         * @param locale user locale code
         */
        fun setLocale(locale: String): PDCUserProfileBuilder {
            this.locale = locale
            return this
        }

        /**
         * Build the user Profile instance
         */
        fun build(): PDCUserProfile {
            // The builder's own mutable lists are handed to the profile without copying, so adding
            // to the builder after build also changes lists already held by a built profile.
            return PDCUserProfile(
                name, dob, otherNames,
                addresses, emails, phoneNumbers, locale
            )
        }
    }

    /**
     * Interface for user profile result
     */
    interface PDCGetProfileListener : PDCManager.PDCListener {

        /**
         * Method invoked on request successful
         *
         * @param pdcGetUserProfile User profile instance
         */
        fun onSuccess(pdcGetUserProfile: PDCGetUserProfile)
    }

    /**
     * Interface for update profile result
     */
    interface PDCProfileListener : PDCManager.PDCListener {

        /**
         * Method invoked on request successful
         */
        fun onSuccess()
    }

}
