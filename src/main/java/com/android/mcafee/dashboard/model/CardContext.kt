/*
 * Identifies a card by feature name, id, code and type. equals and hashCode use only those four,
 * ignoring case in the strings, so contexts can serve as map keys. isChanged then also compares
 * priority and constraints to detect an update to the same card. extras and any take part in no
 * comparison.
 */
package com.android.mcafee.dashboard.model

import com.android.mcafee.dashboard.interfaces.CardConstraint

data class CardContext(val featureName: String, val cardId: String, val cardCode: String,
                       val cardType: CardType, val priority: Int, val constraints: List<CardConstraint>? = null,
                       val extras : Map<String, Any?>? = null, val any: Any? = null) {

    /**
     * Null and empty lists count as equal. Sizes must match, and each constraint here must be
     * contained in the other list, so duplicates are not counted: [A, A] matches [A, B].
     */
    private fun matchesConstraints(anotherConstraints: List<CardConstraint>?) : Boolean {

        val thisConstraintsSize = constraints?.size?: 0
        val anotherConstraintsSize = anotherConstraints?.size?:0

        if(thisConstraintsSize == 0 && anotherConstraintsSize == 0)
            return true // constraints are null/empty inside both card-contexts

        if(anotherConstraintsSize != thisConstraintsSize)
            return false

        constraints?.forEach { constraint ->
            if(anotherConstraints?.contains(constraint) == false) { // this constraint does not exist elsewhere
                return false
            }
        }

        return true
    }

    /**
     * Contexts that differ only in priority, constraints or extras are equal; isChanged is what
     * tells them apart.
     */
    override fun equals(other: Any?) : Boolean {

        if(other !is CardContext)
            return false

        if(featureName.equals(other.featureName, true) && cardId.equals(other.cardId, true)
            && cardCode.equals(other.cardCode, true) && cardType == other.cardType ) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        // Concatenates the same four fields, with the strings case-folded as in equals; for example
        // "a", "b", "c" and the cardType name give the hash of "abc" followed by that name.
        return (foldCase(featureName)+foldCase(cardId)+foldCase(cardCode)+cardType).hashCode()
    }

    /**
     * Uppercasing and then lowercasing each char maps every char that equals(ignoreCase) treats as
     * equal to one form, so hashCode agrees with equals.
     */
    private fun foldCase(s: String): String =
        String(CharArray(s.length) { Character.toLowerCase(Character.toUpperCase(s[it])) })

    fun isChanged(other: CardContext): Boolean {
        if(!equals(other))
            return true

        if(priority != other.priority)
            return true

        /*
         * Different constraints
         */
        if((constraints?.size?:0) != (other.constraints?.size?:0) || !matchesConstraints(other.constraints))
            return true

        return false
    }

    fun isSameCard(other: CardContext): Boolean {
        return equals(other)
    }


    override fun toString(): String {
        return "CardContext[$featureName,$cardId,$cardType,$priority]"
    }
}
