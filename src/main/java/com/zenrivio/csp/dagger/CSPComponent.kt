/*
 * A Dagger subcomponent, scoped by CSPScope and built from CSPManagerModule, that fills the
 * @Inject fields of the CSP actions. Each action calls its matching inject overload at the start
 * of run.
 */
package com.zenrivio.csp.dagger

import com.zenrivio.csp.action.CSPInitOnSplashCompleteAction
import com.zenrivio.csp.action.GetCSPTokensAction
import com.zenrivio.csp.action.InitServiceDiscoveryAction
import com.zenrivio.csp.services.dagger.CSPManagerModule

import dagger.Subcomponent

@CSPScope
@Subcomponent(modules = [CSPManagerModule::class])
interface CSPComponent {
    fun inject(getCSPTokensAction: GetCSPTokensAction)
    fun inject(cspInitOnSplashCompleteAction: CSPInitOnSplashCompleteAction)
    fun inject(initServiceDiscoveryAction: InitServiceDiscoveryAction)
}
