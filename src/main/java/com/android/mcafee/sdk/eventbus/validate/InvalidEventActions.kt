/*
 * Records an event that failed validation: whether the event itself could be created, and which
 * action names could not. A null or empty list counts as zero.
 */
package com.android.mcafee.sdk.eventbus.validate

data class InvalidEventActions(
    val event: String,
    val isEventValid: Boolean,
    val invalidActions: List<String>?
) {
    val invalidActionsCount get() = if (invalidActions.isNullOrEmpty()) 0 else invalidActions.size
    override fun toString(): String {
        return "InvalidEventActions($event valid status is $isEventValid  invalid actions count:${invalidActions?.size})"
    }
}
