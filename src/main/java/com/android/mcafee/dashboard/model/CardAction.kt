/*
 * Wraps a card's action handler; two actions are the same only when their handlers are equal.
 */
package com.android.mcafee.dashboard.model

data class CardAction(val actionHandler: CardActionHandler) {
    fun isSame(other: CardAction): Boolean {
        if(actionHandler != other.actionHandler)
            return false
        return true
    }

    override fun toString(): String {
        return "Action["+actionHandler+"]"
    }
}
