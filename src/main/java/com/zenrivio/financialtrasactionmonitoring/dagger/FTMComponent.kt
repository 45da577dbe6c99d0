/*
 * Declares the FTM Dagger subcomponent, which is built from FTMModule and marked FTMScope, so each
 * FTMScope binding is created once per component instance and shared by every action it injects.
 * Each inject method fills the @Inject members of one action class, using FTMModule bindings or
 * bindings visible from the parent graph.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger

import com.zenrivio.financialtrasactionmonitoring.action.ActionDeleteFtmAccount
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsRefreshList
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmNewAccountsCount
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderAccounts
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderIcon
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmSuspiciousTransactionsCount
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmThresholdLimit
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmToken
import com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmTransactionsList
import com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionDetails
import com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionsList
import com.zenrivio.financialtrasactionmonitoring.action.ActionSetFtmThresholdLimit
import com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmNewAccountRemediationStatus
import com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmTransRemediationStatus
import dagger.Subcomponent

/**
 * FTM dagger component interface to inject the FTM actions with the dependencies
 * provided by FTMModule.
 */
@FTMScope
@Subcomponent(modules = [FTMModule::class])
interface FTMComponent {
    /**
     * Dagger picks the overload by the static type of the argument and fills only the members of
     * that class and its supertypes, so a new action class needs its own overload here before it
     * can be injected.
     */
    fun inject(t: ActionFetchFtmProviderAccounts)
    fun inject(t: ActionFetchFtmThresholdLimit)
    fun inject(t: ActionSetFtmThresholdLimit)
    fun inject(t: ActionGetFtmTransactionsList)
    fun inject(t: ActionDeleteFtmAccount)
    fun inject(t: ActionFetchFtmProviderIcon)
    fun inject(t: ActionFetchFtmNewAccountsCount)
    fun inject(t: ActionFetchFtmToken)
    fun inject(t: ActionFetchFtmTransactionsList)
    fun inject(t: ActionFetchFtmAccountsList)
    fun inject(t: ActionFetchFtmAccountsRefreshList)
    fun inject(t: ActionFetchFtmSuspiciousTransactionsCount)
    fun inject(t: ActionUpdateFtmTransRemediationStatus)
    fun inject(t: ActionUpdateFtmNewAccountRemediationStatus)
    /**
     * Injecting the same action again reassigns its members, and scoped values stay the same
     * instances while the same component is used.
     */
    fun inject(t: ActionGetFtmTransactionDetails)
}
