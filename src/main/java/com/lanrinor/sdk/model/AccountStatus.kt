/*
 * Three possible account states; AccountStatusError carries one of them.
 */
package com.lanrinor.sdk.model

enum class AccountStatus {
    NORMAL,
    DISABLED,
    LIMIT_REACHED
}
