/*
 * Builds the ordered onboarding task chains and the context they run in. getChainContextWithLooper
 * creates a ChainContext and attaches a CustomChainContext, which pairs the AppStateManager with
 * the private onboarding SharedPreferences. Each chain factory links tasks with ChainBuilder.next
 * and returns root, which is the first task; the rest is reached through next().
 * getChainForPostEulaSetup can also return a task partway down its chain, chosen by name, so setup
 * can resume from that point.
 */
package com.android.mcafee.chains.onboarding

import android.content.Context
import android.content.SharedPreferences

import com.android.mcafee.chain.ChainBuilder
import com.android.mcafee.chain.ChainContext
import com.android.mcafee.chain.ChainContextWithLooper
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.common.CustomChainContext
import com.android.mcafee.chain.common.impl.AnonymousTokenAPIChain
import com.android.mcafee.chains.onboarding.impl.BackgroundUpgradeFlowChain
import com.android.mcafee.chains.onboarding.impl.EulaCheckGuardChain
import com.android.mcafee.chains.onboarding.impl.GARefererAttributionChain
import com.android.mcafee.chains.onboarding.impl.InitializeAPIChain
import com.android.mcafee.chains.onboarding.impl.LoadStaticConfigChain
import com.android.mcafee.chains.onboarding.impl.MigrateFlowGuardChain
import com.android.mcafee.chains.onboarding.impl.MigrateFromMMSToM1AChain
import com.android.mcafee.chains.onboarding.impl.PhoneNumberVerificationChain
import com.android.mcafee.chains.onboarding.impl.PreInitializeApiChain
import com.android.mcafee.chains.onboarding.impl.ProductFeatureAPIChain
import com.android.mcafee.chains.onboarding.impl.SetupABTestChain
import com.android.mcafee.chains.onboarding.impl.SetupAVSDKChain
import com.android.mcafee.chains.onboarding.impl.SetupAnalyticsSDKChain
import com.android.mcafee.chains.onboarding.impl.SetupCSPSDKChain
import com.android.mcafee.chains.onboarding.impl.SetupMessagingSDKChain
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.storage.AppStateManager

object OnBoardingChainBuilder {

    /**
     * Bundles the app state manager with the onboarding preferences so that chain tasks can reach
     * both through one custom context.
     */
    private fun createCustomChainContext(
            context: Context,
            appStateManager: AppStateManager
    ): CustomChainContext {
        val prefs = getSharedPreferences(context)
        return CustomChainContext(appStateManager, prefs)
    }

    fun getChainContextWithLooper(
            context: Context,
            appStateManager: AppStateManager,
            chainName: String = OnBoardingConstants.ONBOARD_CHAIN_NAME
    ): ChainContext {
        val customContext = createCustomChainContext(context, appStateManager)
        val chainContext = ChainContextWithLooper.createChainContext(context, chainName, appStateManager)
        // customContext is assigned before the context is returned, so a caller never gets a
        // context whose custom part is unset.
        chainContext.customContext = customContext
        return chainContext
    }

    /**
     * The SDK setup tasks are linked after EulaCheckGuardChain, which reports a ChainError when
     * the ledger has no EULA acceptance state.
     */
    fun getChainForBackgroundOrchestration(): ChainableTask {
        return ChainBuilder(GARefererAttributionChain())
                .next(LoadStaticConfigChain())
                .next(MigrateFromMMSToM1AChain())
                .next(MigrateFlowGuardChain())
                .next(PreInitializeApiChain())
                .next(EulaCheckGuardChain())
                .next(SetupCSPSDKChain())
                .next(SetupAnalyticsSDKChain())
                .next(SetupMessagingSDKChain())
                .next(SetupAVSDKChain())
                .root
    }

    /**
     * Returns the chain starting at the task named [rootChainName], or the whole chain if no task matches.
     */
    fun getChainForPostEulaSetup(rootChainName: String? = null, abTestNotNeeded: Boolean): ChainableTask {
        // Both branches build the same five tasks in the same order; when the A/B test is needed,
        // SetupABTestChain is appended as the last task.
        val root = if (abTestNotNeeded) {
            ChainBuilder(SetupCSPSDKChain())
                .next(PhoneNumberVerificationChain())
                .next(InitializeAPIChain())
                .next(AnonymousTokenAPIChain())
                .next(ProductFeatureAPIChain())
                .root
        } else {
            ChainBuilder(SetupCSPSDKChain())
                .next(PhoneNumberVerificationChain())
                .next(InitializeAPIChain())
                .next(AnonymousTokenAPIChain())
                .next(ProductFeatureAPIChain())
                .next(SetupABTestChain())
                .root
        }

        // Walks next() from root until a task's name equals rootChainName. For example, passing
        // the name that ProductFeatureAPIChain reports returns that task, skipping the three
        // before it. A null or unknown name runs off the end of the chain and leaves child as
        // null.
        var child: ChainableTask? = root
        while (child != null && child.getName() != rootChainName) {
            child = child.next()
        }
        // After the loop, child is either null or the matching task, and a null child falls back
        // to the whole chain.
        return if (child != null && child.getName() == rootChainName) {
            child
        } else {
            root
        }
    }

    /**
     * The splash chain runs static config loading and the background upgrade check before referrer
     * attribution, migration and pre-initialization.
     */
    fun getChainForSplashScreen(): ChainableTask {
        return ChainBuilder(LoadStaticConfigChain())
            .next(BackgroundUpgradeFlowChain())
            .next(GARefererAttributionChain())
            .next(MigrateFromMMSToM1AChain())
            .next(PreInitializeApiChain())
            .root
    }

    /**
     * All onboarding state shares this one private preference file, opened under the
     * ONBOARD_STATE_STORAGE name.
     */
    internal fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(OnBoardingConstants.ONBOARD_STATE_STORAGE, Context.MODE_PRIVATE)
    }
}
