/*
 * Holds three name fields; the whole name is valid only when each of them reports valid.
 */
package com.zenrivio.pdc.ui.viewmodel

data class PDCSetupNameField(
    val firstName: PDCField,
    val middleName: PDCField,
    val lastName: PDCField
) {
    fun isValid() = firstName.isValid() && middleName.isValid() && lastName.isValid()
}
