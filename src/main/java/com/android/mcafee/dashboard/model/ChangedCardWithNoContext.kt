package com.android.mcafee.dashboard.model

/**
 * Defn: Holds changed card data
 */
interface ChangedCardWithNoContext
