/*
 * Member-injects chain actions, onboarding chains and the token-refresh action. Each object passes
 * itself to the matching inject overload, and Dagger fills its @Inject members from this
 * subcomponent and its parent graph. Bindings marked @AppBusinessScope live as long as one
 * instance of this component, which callers reach through AppBusinessScopeComponentProvider.
 */
package com.android.mcafee.dagger

import com.android.mcafee.chains.actions.ActionCSPInitFailed
import com.android.mcafee.chains.actions.ActionCSPInitSuccess
import com.android.mcafee.chains.actions.ActionGAFetchResponse
import com.android.mcafee.chains.actions.ActionPFSyncFailed
import com.android.mcafee.chains.actions.ActionPFSyncSuccess
import com.android.mcafee.chains.actions.InitializeFailed
import com.android.mcafee.chains.actions.InitializeSuccess
import com.android.mcafee.chains.actions.PreInitFailed
import com.android.mcafee.chains.actions.PreInitSuccess
import com.android.mcafee.chains.onboarding.impl.EulaCheckGuardChain
import com.android.mcafee.chains.onboarding.impl.InternetConnectivityCheckChain
import com.android.mcafee.chains.onboarding.impl.LoadStaticConfigChain
import com.android.mcafee.ui.framework.action.ActionRefreshToken
import dagger.Subcomponent

@AppBusinessScope
@Subcomponent
interface AppBusinessComponent {

    /**
     * Overloads are picked by static type, so an object typed as a supertype compiles only if some
     * overload accepts it, and then only that type's members are filled.
     */
    fun inject(action: ActionPFSyncFailed)
    fun inject(action: ActionPFSyncSuccess)
    fun inject(action: ActionCSPInitFailed)
    fun inject(action: ActionCSPInitSuccess)
    fun inject(action: ActionGAFetchResponse)
    fun inject(action: InitializeFailed)
    fun inject(action: InitializeSuccess)
    fun inject(action: PreInitSuccess)
    fun inject(action: PreInitFailed)

    fun inject(action: EulaCheckGuardChain)
    fun inject(action: InternetConnectivityCheckChain)
    fun inject(action: LoadStaticConfigChain)

    fun inject(action: ActionRefreshToken)
}
