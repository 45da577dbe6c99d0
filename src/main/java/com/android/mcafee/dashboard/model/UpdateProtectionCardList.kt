/*
 * Groups update-protection cards under a section title as one Card. The list defaults to a new
 * empty ArrayList and stays mutable.
 */
package com.android.mcafee.dashboard.model

import java.util.ArrayList

class UpdateProtectionCardList(sectionTitle: SectionTitle,
                               updateProtectionCardList: MutableList<UpdateProtectionCard> = ArrayList())
    : Card() {
    val sectionTitle = sectionTitle
    val updateProtectionCardList = updateProtectionCardList

    @Override
    override fun toString(): String {
        // Shows only the list's size, not its cards.
        return "UpdateProtectionCards[${super.toString()}, ${sectionTitle}, ${updateProtectionCardList.size}]"
    }
}
