/*
 * Holds the adapter position and string key of one year row, supplied to the selection library as
 * the ItemDetails of a touched item.
 */
package com.zenrivio.creditmonitoring.util

import androidx.recyclerview.selection.ItemDetailsLookup

class YearDetailsLookUp(private val position: Int, private val item: String) : ItemDetailsLookup.ItemDetails<String>() {
    override fun getPosition(): Int = position

    override fun getSelectionKey(): String = item

}
