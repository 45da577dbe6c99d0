/*
 * Builds the chain context and the chain for anonymous tokens. The context carries a
 * CustomChainContext that pairs the app state manager with private shared preferences, both named
 * by AnonymousTokenConstants.
 */
package com.android.mcafee.chain.common

import android.content.Context
import android.content.SharedPreferences
import com.android.mcafee.chain.ChainBuilder
import com.android.mcafee.chain.ChainContext
import com.android.mcafee.chain.ChainContextWithLooper
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.common.impl.AnonymousTokenAPIChain
import com.android.mcafee.storage.AppStateManager

object CommonChainBuilder {
    private fun createCustomChainContext(context: Context, appStateManager: AppStateManager): CustomChainContext {
        return CustomChainContext(appStateManager, getAnonymousChainSharedPreference(context))
    }

    internal fun getAnonymousChainSharedPreference(context: Context) : SharedPreferences {
        return context.getSharedPreferences(AnonymousTokenConstants.getANONYMOUS_TOKEN_STORAGE(), Context.MODE_PRIVATE)
    }

    /**
     * Attaching customContext here lets BaseChain subclasses cast it back to CustomChainContext.
     * The chain name falls back to the anonymous token chain name.
     */
    fun getChainContextWithLooper(context: Context, appStateManager: AppStateManager, chainName: String = AnonymousTokenConstants.getANONYMOUS_TOKEN_CHAIN_NAME()): ChainContext {
        val customChainContext = createCustomChainContext(context, appStateManager)
        val chainContext = ChainContextWithLooper.createChainContext(context, chainName, appStateManager)
        chainContext.customContext = customChainContext
        return chainContext
    }

    /**
     * Each call builds a new chain rooted at AnonymousTokenAPIChain.
     */
    fun getChainForAnonymousToken(): ChainableTask {
        return ChainBuilder(AnonymousTokenAPIChain()).root
    }
}
