/*
 * Pairs the colors a card uses normally and when pressed; isSame needs both integers equal,
 * checking the normal one first.
 */
package com.android.mcafee.dashboard.model

data class CardColor(val colorNormal: Int, val colorPressed: Int) {
    fun isSame(other: CardColor): Boolean {
        if(colorNormal != other.colorNormal)
            return false
        if(colorPressed != other.colorPressed)
            return false
        return true
    }

    override fun toString(): String {
        return "Color[$colorNormal, $colorPressed]"
    }
}
