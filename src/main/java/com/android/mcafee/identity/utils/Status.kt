/*
 * Marks an operation as still in progress, succeeded or failed.
 */
package com.android.mcafee.identity.utils

enum class Status {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
