package com.android.mcafee.dashboard.model

/**
 * enum class CardType
 *
 * Represents possible card types
 *
 * LOCAL  : builtin card
 * REMOTE : remote card
 */
enum class CardType {
    /**
     * Built into the app, as opposed to REMOTE.
     */
    LOCAL,
    REMOTE
}
