/*
 * Three outcome states for key card work; actions post their ordinal as status.
 */
package com.android.mcafee.usermanagement.keycard

enum class KeyCardResult {
    IN_PROGRESS, SUCCESS, FAILURE
}
