/*
 * Dagger subcomponent that injects dependencies into the credit-monitoring action classes. It
 * merges CMModule, BureauModule and ConfigProviderModule. Its CMScope means bindings marked
 * @CMScope in those modules, such as BureauAPI, are created once per component instance and shared
 * by every action it injects. Each inject overload fills the @Inject members of one action type,
 * and Dagger picks the overload by parameter type.
 */
package com.zenrivio.creditmonitoring.dagger

import com.zenrivio.creditmonitoring.action.ActionConfirmOTPVerificationMethod
import com.zenrivio.creditmonitoring.action.ActionCreditAlertDetails
import com.zenrivio.creditmonitoring.action.ActionCreditAlertLists
import com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus
import com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground
import com.zenrivio.creditmonitoring.action.ActionEnrollCreditEnhancedAlertType
import com.zenrivio.creditmonitoring.action.ActionEnrollCreditLockType
import com.zenrivio.creditmonitoring.action.ActionEnrollCreditMonitorType
import com.zenrivio.creditmonitoring.action.ActionEnrollNonCreditPayDayLoanAlertType
import com.zenrivio.creditmonitoring.action.ActionGetAuthStatus
import com.zenrivio.creditmonitoring.action.ActionGetCreditBureaus
import com.zenrivio.creditmonitoring.action.ActionGetCreditLockStatus
import com.zenrivio.creditmonitoring.action.ActionGetReport
import com.zenrivio.creditmonitoring.action.ActionResendOrVerifyOTP
import com.zenrivio.creditmonitoring.action.ActionSetupCreditMonitoring
import com.zenrivio.creditmonitoring.action.ActionUpdateCreditLockStatus
import com.zenrivio.creditmonitoring.action.ActionVerifyKBA
import com.zenrivio.creditmonitoring.provider.dagger.ConfigProviderModule
import dagger.Subcomponent

@Subcomponent(modules = [CMModule::class, BureauModule::class, ConfigProviderModule::class])
@CMScope
interface CMComponent {
    /**
     * An action class not listed here cannot be injected through this component, so adding an
     * action needs a new overload with its exact type. A supertype parameter would inject only the
     * supertype's members.
     */
    fun inject(actionCMOnBoardingStatusBgProcess: ActionCreditMonitoringStatusBackground)
    fun inject(actionCreditMonitoringStatus: ActionCreditMonitoringStatus)
    fun inject(actionGetCreditBureaus: ActionGetCreditBureaus)
    fun inject(actionConfirmOTPVerificationMethod: ActionConfirmOTPVerificationMethod)
    fun inject(actionSetupCreditMonitoring: ActionSetupCreditMonitoring)
    fun inject(actionCreditAlertLists: ActionCreditAlertLists)
    fun inject(actionGetAuthStatus: ActionGetAuthStatus)
    fun inject(actionCreditAlertDetails: ActionCreditAlertDetails)
    fun inject(actionGetReport: ActionGetReport)
    fun inject(actionVerifyKBA: ActionVerifyKBA)
    fun inject(actionEnrollNonCreditPayDayLoanAlertType: ActionEnrollNonCreditPayDayLoanAlertType)
    fun inject(actionResendOrVerifyOTP: ActionResendOrVerifyOTP)
    fun inject(actionEnrollCreditAlertType: ActionEnrollCreditEnhancedAlertType)
    fun inject(actionEnrollCreditMonitor: ActionEnrollCreditMonitorType)
    fun inject(actionUpdateCreditLockStatus: ActionUpdateCreditLockStatus)
    fun inject(actionEnrollCreditLockType: ActionEnrollCreditLockType)
    /**
     * Member injection happens only when inject is called, so an action's injected fields stay
     * unset until its owner calls the matching overload.
     */
    fun inject(actionGetCreditLockStatus:ActionGetCreditLockStatus)
}
