package com.zenrivio.creditmonitoring.data

/**
 * Holds the selected credit bureau and the credit provider title for settings.
 */
data class CMSettingsModel(
    var bureau: Bureau,
    var creditProviderTitle: String
)
