/*
 * Outcomes a validation step can report for an entered value.
 */
package com.zenrivio.pdc.ui.utils

enum class ValidationStatus {
    VALID,
    ALREADY_EXIST,
    DOB_SHOULD_BE_OLDER,
    INVALID
}
