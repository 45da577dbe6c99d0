/*
 * Provides the anonymous token chain's name and the name of its preferences storage.
 */
package com.android.mcafee.chain.common

/**
 * Anonymous token related constants
 */
object AnonymousTokenConstants {
    private val chainName = "anonymous_token"
    private val storageName = "anonymous_token_storage"

    fun getANONYMOUS_TOKEN_CHAIN_NAME(): String = chainName
    fun getANONYMOUS_TOKEN_STORAGE(): String = storageName
}
