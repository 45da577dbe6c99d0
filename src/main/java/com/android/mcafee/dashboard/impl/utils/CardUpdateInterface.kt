/*
 * Position-based edit access to one list of dashboard cards: insert, read a card's context,
 * remove, and count.
 */
package com.android.mcafee.dashboard.impl.utils

import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardWithContext

interface CardUpdateInterface{
    fun add(index:Int, cardWithContext: CardWithContext)
    fun getCardContextAt(index: Int) : CardContext
    fun removeAt(index: Int):CardWithContext?
    fun getSize():Int
}
