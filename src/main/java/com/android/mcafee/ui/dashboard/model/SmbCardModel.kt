package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * Data class, so equality and copy() cover every field; cardId and smbCardName are required, and
 * the Int resource fields default to 0 when not supplied.
 */
data class SmbCardModel(
    var cardId: String,             // card id
    var cardTitleName: String,      // title of the card
    var cardTitleIcon: Int = 0,     // icon shown next to the title
    var cardDescription: Spanned,   // body text of the card
    var primaryActionText: String,  // primary action button text
    var primaryActionTextColor: Int = 0,// primary action button text color
    var cardIcon: Int = 0,          // icon of the card
    var buttonStyle: Int = 0,       // button style
    val pirority: Int = 0,          // priority of the card
    val smbCardName: String         // name of the SMB card
)
