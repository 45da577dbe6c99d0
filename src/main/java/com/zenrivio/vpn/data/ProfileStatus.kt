/*
 * Account states for Profile.accountStatus, matched from JSON strings by constant name.
 */
package com.zenrivio.vpn.data

enum class ProfileStatus {
    NORMAL,
    DISABLED,
    LIMIT_REACHED
}
