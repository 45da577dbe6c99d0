/*
 * Dataset refresh setting: whether to use the engine's default timeout.
 */
package com.zenrivio.solnovik.data.dataset

data class Refresh (
    val useEngineDefaultTimeout:Boolean
)
