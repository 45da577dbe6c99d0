/*
 * Declares how dashboard card models are built, one per card id or as a list of SMB models.
 */
package com.android.mcafee.ui.dashboard.cards

import com.android.mcafee.ui.dashboard.model.BaseCardModel
import com.android.mcafee.ui.dashboard.model.SmbCardModel

interface IDashboardCardFactory {
    fun getCardModelForCard(cardId: String): BaseCardModel
    fun getSmbCardList(smbCadIds: List<String>): List<SmbCardModel>
}
