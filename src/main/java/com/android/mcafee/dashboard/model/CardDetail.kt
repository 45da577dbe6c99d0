/*
 * Holds a card's title and description; isSame compares both ignoring case, and toString shows
 * only their lengths.
 */
package com.android.mcafee.dashboard.model

data class CardDetail(val title: String, val description: String) {
    fun isSame(other: CardDetail): Boolean {
        if(!title.equals(other.title, true))
            return false
        if(!description.equals(other.description, true))
            return false
        return true
    }

    override fun toString(): String {
        return "Detail.size[${title.length}, ${description.length}]"
    }
}
