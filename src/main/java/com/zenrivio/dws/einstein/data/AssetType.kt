/*
 * Pairs each asset category with its lowercase string code and can look a constant up by that
 * code.
 */
package com.zenrivio.dws.einstein.data

enum class AssetType(val value: String) {
        ALL_BREACHES ("all_breaches"),
        EMAIL("email"),
        PHONE("phone"),
        SSN("ssn"),
        DRIVER_LICENSE("driver_lic"),
        PASSPORT("passport"),
        TAX_ID("tax_id"),
        HEALTH_ID("health_id"),
        DATE_OF_BIRTH("dob"),
         CREDIT_CARD("credit_card"),
        BANK_ACCOUNT("bank_acc"),
        USER_NAME("username"),
        NATIONAL_ID("national_id"),
        /**
         * Returned by getAssetType for any code that matches no constant.
         */
        NOT_AVAILABLE ("not_available");


    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match. "dob" gives DATE_OF_BIRTH, but
         * "DOB" or "" gives NOT_AVAILABLE.
         */
        fun getAssetType(typeAsStr: String): AssetType {
            for (type in values()) {
                if (typeAsStr == type.value) {
                    return type
                }
            }
            return NOT_AVAILABLE
        }
    }


}
