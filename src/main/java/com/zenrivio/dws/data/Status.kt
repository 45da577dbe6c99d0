/*
 * Three-valued status: IN_PROGRESS, SUCCESS or FAILURE, carrying no extra data.
 */
package com.zenrivio.dws.data

enum class Status {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
