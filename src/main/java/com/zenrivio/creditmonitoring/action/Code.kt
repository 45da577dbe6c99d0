package com.zenrivio.creditmonitoring.action

/**
 * Status values the credit actions post under "status"; the screens compare against their names.
 */
enum class Code {
    SUCCESS,
    FAILURE,
    FEW_MORE_KBA,
    MAX_ATTEMPTS_EXCEEDED
}
