/*
 * Decides, for each card id, whether that dashboard card's display rule holds.
 */
package com.android.mcafee.ui.dashboard.ruleengine

interface CardRuleEngine {
    fun applyRules(cardId: String): Boolean
}
