/*
 * Declares three states whose ordinals follow declaration order: DEFAULT 0, FETCHED 1, EXECUTED 2.
 */
package com.android.mcafee.smb.cloudservice.model

enum class Status {
    DEFAULT,
    FETCHED,
    EXECUTED
}
