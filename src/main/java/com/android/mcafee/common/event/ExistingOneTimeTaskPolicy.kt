/*
 * Lists four choices for how an existing one-time task is treated.
 */
package com.android.mcafee.common.event

enum class ExistingOneTimeTaskPolicy{
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
