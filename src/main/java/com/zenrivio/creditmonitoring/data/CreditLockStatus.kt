/*
 * Credit lock outcomes, each carrying a lowercase snake_case string in lockStatus.
 */
package com.zenrivio.creditmonitoring.data

enum class CreditLockStatus (var lockStatus: String) {
    LOCKED("locked"),
    UN_LOCKED("un_locked"),
    FREEZE("freeze"),
    USER_NOT_FOUND("user_not_found"),
    NOT_ENROLLED("not_enrolled")
}
