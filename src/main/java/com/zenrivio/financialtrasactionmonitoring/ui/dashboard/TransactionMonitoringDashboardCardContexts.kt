package com.zenrivio.financialtrasactionmonitoring.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the transaction monitoring feature puts on the dashboard. Each card's id is its
 * constant's name in lower case, its code the constant's name, its priority the dashboard's order
 * of its id.
 */
enum class TransactionMonitoringDashboardCardContexts : CardContextAdapter {
    SETUP_TRANSACTION_MONITORING_PROTECTION_CARD,
    TRANSACTION_MONITORING_ALERT_FEATURE_CARD,
    TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD,
    TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD;

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        val cardId = name.lowercase()
        return CardContext(Feature.FinancialTransactionMonitoring.name, cardId, name, CardType.LOCAL,
            CardId.getOrder(cardId), extras = extras, any = src)
    }
}
