/*
 * Checks navigation constraints against ledger states: each requirement passes when it is switched
 * off or its ledger state is present.
 */
package com.android.mcafee.framework

import com.android.mcafee.ledger.LedgerManager

object NavigationConstraintValidator {
    fun isNavigationConstraintSatisfied(
        navigationConstraints: NavigationConstraints,
        ledgerManager: LedgerManager
    ): Boolean {
        val eulaRequirementSatisfied =
            !navigationConstraints.requiredEulaAcceptance ||
                    ledgerManager.isStatePresent("eula_accepted")

        val requireActivationSatisfied =
            !navigationConstraints.requireActivation ||
                    ledgerManager.isStatePresent("user_authenticated")

        // Both checks must pass; e.g. requiring activation without "user_authenticated" gives
        // false even with the EULA accepted.
        return eulaRequirementSatisfied && requireActivationSatisfied
    }
}
