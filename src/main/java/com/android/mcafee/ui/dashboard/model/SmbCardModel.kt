package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * Data class, so equality and copy() cover every field; cardId and type are required, and
 * the Int resource fields default to 0 when not supplied.
 */
data class SmbCardModel(
    var cardId: String,             // card id
    var title: String,              // title of the card
    var cardIcon: Int = 0,          // icon shown next to the title
    var desc: Spanned,              // body text of the card
    var buttonText: String,         // primary action button text
    var buttonColor: Int = 0,       // primary action button text color
    var illustration: Int = 0,      // illustration of the card
    var dotColor: Int = 0,          // 1 shows the card's status dot, 0 hides it
    val pirority: Int = 0,          // priority of the card
    val type: String                // name of the SMB card
)
