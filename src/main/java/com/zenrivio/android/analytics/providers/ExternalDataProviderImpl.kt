package com.zenrivio.android.analytics.providers

import com.android.mcafee.ledger.LedgerManager
import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    private val mLedgerManager: LedgerManager
) : ExternalDataProvider {

    /**
     * This method finds EULA presence in Ledger
     * @return boolean true if EULA exist in Ledger. False otherwise.
     */
    override fun isEulaAccepted(): Boolean {
        // Acceptance is inferred only from the presence of the ledger state; its value is never
        // read.
        return mLedgerManager.isStatePresent("eula_accepted")
    }

}
