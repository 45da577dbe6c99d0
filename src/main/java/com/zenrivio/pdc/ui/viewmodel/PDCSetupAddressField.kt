/*
 * Bundles six address parts as PDCField values and validates or renews them together. isValid
 * checks them in a fixed order and stops at the first failure. newField builds a fresh copy from
 * each part's own newField.
 */
package com.zenrivio.pdc.ui.viewmodel

data class PDCSetupAddressField(
    val country: PDCField,
    val streetAddress: PDCField,
    val unit: PDCField,
    val city: PDCField,
    val regionOrState: PDCField?,
    val postcode: PDCField
) {
    // An optional field left blank counts as valid.
    private fun validateField(field: PDCField): Boolean {
        // The value is trimmed first, so an optional field holding only spaces passes without
        // calling isValid.
        if (!field.isFieldMandatory && field.value.trim().isEmpty()) {
            return true
        }
        return field.isValid()
    }

    fun isValid(): Boolean {
        if (!validateField(country)) {
            return false
        }
        if (!validateField(streetAddress)) {
            return false
        }
        if (!validateField(unit)) {
            return false
        }
        if (!validateField(city)) {
            return false
        }
        // A null regionOrState is skipped, not treated as a failure.
        if (regionOrState != null && !validateField(regionOrState)) {
            return false
        }
        if (!validateField(postcode)) {
            return false
        }

        return true
    }

    fun newField(): PDCSetupAddressField {
        // The safe call keeps regionOrState null in the copy when it is absent.
        return PDCSetupAddressField(
            country.newField(),
            streetAddress.newField(),
            unit.newField(),
            city.newField(),
            regionOrState?.newField(),
            postcode.newField()
        )
    }
}
