package com.android.mcafee.purchase

import com.android.mcafee.eventsbus.Event

/**
 * Carries no data, so subscribers react to its type alone.
 */
class PurchaseCatalogUpdated : Event()
