/*
 * Declares the Dagger subcomponent that performs member injection into the DWS action classes,
 * using the bindings of EinsteinModule plus those of the graph it belongs to. Each inject call
 * fills the injectable members of the given action from this component instance. Every action
 * injected through one instance therefore shares the same @DWSScope objects, such as the
 * repository and the coroutine scope. Callers get the instance from
 * DWSComponentProvider.getDWSComponent before injecting.
 */
package com.zenrivio.dws.dagger

import com.zenrivio.dws.action.ActionAccountBreachCount
import com.zenrivio.dws.action.ActionAccountBreaches
import com.zenrivio.dws.action.ActionAddAsset
import com.zenrivio.dws.action.ActionDeleteAsset
import com.zenrivio.dws.action.ActionGetAsset
import com.zenrivio.dws.action.ActionGetAssetBackground
import com.zenrivio.dws.action.ActionGetAssetLimit
import com.zenrivio.dws.action.ActionGetBreachCount
import com.zenrivio.dws.action.ActionGetBreachDetails
import com.zenrivio.dws.action.ActionGetPrivateBreachDetails
import com.zenrivio.dws.action.ActionGetPrivateBreachDetailsWithoutOTP
import com.zenrivio.dws.action.ActionRemediation
import com.zenrivio.dws.action.ActionRequestOTPForAsset
import com.zenrivio.dws.action.ActionRequestOTPForBreach
import com.zenrivio.dws.action.ActionResendOTP
import com.zenrivio.dws.action.ActionUpdateAsset
import dagger.Subcomponent

/**
 * Einstein Component
 */
@DWSScope
@Subcomponent(modules = [EinsteinModule::class])
interface DWSComponent {
    /**
     * Inject DWS actions
     */
    fun inject(actionAddAsset: ActionAddAsset)
    /**
     * Dagger picks the overload by the argument's declared type, so each new action class needs
     * its own inject method here before it can be injected.
     */
    fun inject(actionRequestOTPForAsset: ActionRequestOTPForAsset)
    fun inject(actionGetAssetLimit: ActionGetAssetLimit)
    fun inject(actionGetAsset: ActionGetAsset)
    fun inject(actionRemediation: ActionRemediation)
    fun inject(actionDeleteAsset: ActionDeleteAsset)
    fun inject(actionUpdateAsset: ActionUpdateAsset)
    fun inject(actionRequestOTPForBreach: ActionRequestOTPForBreach)
    fun inject(actionGetPrivateBreachDetails: ActionGetPrivateBreachDetails)
    fun inject(actionGetPrivateBreachDetailsWithoutOTP: ActionGetPrivateBreachDetailsWithoutOTP)
    fun inject(actionGetBreachCount: ActionGetBreachCount)
    fun inject(actionGetBreachDetails: ActionGetBreachDetails)
    fun inject(actionGetAssetBackground: ActionGetAssetBackground)
    fun inject(actionResendOTP : ActionResendOTP)
    fun inject(actionAccountBreachCount : ActionAccountBreachCount)
    fun inject(actionAccountBreaches : ActionAccountBreaches)
}
