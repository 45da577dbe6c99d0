package com.zenrivio.financialtrasactionmonitoring.ui.fragment

/**
 * Types of the summary screen's chart and transaction sections (ShowFinancialSummaryScreen,
 * PopulateSummaryBarChart); those sections read no member of them.
 */
class FinancialTrack

class ChartIntegrationModel

class UiState<T>
