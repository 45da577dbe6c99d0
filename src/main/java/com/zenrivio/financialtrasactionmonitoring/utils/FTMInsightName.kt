/*
 * Names the four aggregated account categories: credit card, investment, mortgage,
 * savings/checking.
 */
package com.zenrivio.financialtrasactionmonitoring.utils

enum class FTMInsightName {
    AGGREGATE_CREDIT_CARD_ACCOUNT,
    AGGREGATE_INVESTMENT_ACCOUNT,
    AGGREGATE_MORTGAGE_ACCOUNT,
    AGGREGATE_SAVINGS_CHECKING_ACCOUNT
}
