/*
 * Wraps one CspPolicyInfo as an ICspDatabaseCacheItem, with a getter and setter exposing the
 * wrapped policy to the database cache.
 */
package com.zenrivio.csp.internal.base.policy;

import com.zenrivio.csp.internal.base.database.ICspDatabaseCacheItem;

public class CspPolicyCspDatabaseCacheItem implements ICspDatabaseCacheItem {
    private CspPolicyInfo policyInfo;

    public CspPolicyCspDatabaseCacheItem(CspPolicyInfo policyInfo) {
        this.policyInfo = policyInfo;
    }

    public CspPolicyInfo getCspPolicyInfo() {
        return policyInfo;
    }

    public void setCspPolicyInfo(CspPolicyInfo policyInfo) {
        this.policyInfo = policyInfo;
    }
}
