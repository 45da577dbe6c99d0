/*
 * Holds the six fields of an edited address and decides whether the address as a whole is valid.
 * isValid checks each field in turn through isFieldValid and skips a null region. newField
 * rebuilds the address from each field's own newField.
 */
package com.zenrivio.pdc.ui.viewmodel

import kotlin.text.trim

data class PDCAddressEditAddressField(
    val country: PDCField,
    val streetAddress: PDCField,
    val unit: PDCField,
    val city: PDCField,
    val regionOrState: PDCField?,
    val postcode: PDCField
) {
    /**
     * An optional field passes when it is blank after trimming, and PDCField.isValid checks it
     * only once it holds text. A mandatory field always goes through isValid.
     */
    private fun isFieldValid(field: PDCField): Boolean {
        if (!field.isFieldMandatory){
            if (field.value.trim().isNotEmpty()) {
                if (!field.isValid()){
                    return false
                }
            }
        }
        else{
            if (!field.isValid()){
                return false
            }
        }
        return true
    }

    fun isValid(): Boolean {
        if (!isFieldValid(country)) {
            return false
        }
        if (!isFieldValid(streetAddress)) {
            return false
        }
        if (!isFieldValid(unit)) {
            return false
        }
        if (!isFieldValid(city)) {
            return false
        }
        // A null region is skipped rather than treated as invalid.
        if (regionOrState != null && !isFieldValid(regionOrState)) {
            return false
        }
        if (!isFieldValid(postcode)) {
            return false
        }
        return true
    }

    fun newField(): PDCAddressEditAddressField {
        return PDCAddressEditAddressField(
            country = country.newField(),
            streetAddress = streetAddress.newField(),
            unit = unit.newField(),
            city = city.newField(),
            regionOrState = regionOrState?.newField(),
            postcode = postcode.newField()
        )
    }
}
