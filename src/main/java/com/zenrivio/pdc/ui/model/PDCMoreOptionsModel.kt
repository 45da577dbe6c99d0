/*
 * Mutable holder for one options entry: id, icon, title, and a color defaulting to zero.
 */
package com.zenrivio.pdc.ui.model

data class PDCMoreOptionsModel(
    var itemId: Int,
    var optionIcon: Int,
    var itemTitle : String,
    var color : Int = 0,
)
