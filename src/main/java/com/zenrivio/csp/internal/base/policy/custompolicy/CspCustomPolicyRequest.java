/*
 * Wraps a generic policy request together with the category it targets. The category is read from
 * the additional params under the key "category", and JSON output and comparison delegate to the
 * inner request.
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyRequest;

public class CspCustomPolicyRequest {
    private static final String TAG = CspCustomPolicyRequest.class.getSimpleName();
    private CspPolicyRequest policyRequest;
    private String category;

    public static final String JSON_CATEGORY = "category";

    /**
     * Returns false when either side has no inner request; otherwise the inner requests decide
     * equality.
     */
    public boolean comparePolicyRequest(CspCustomPolicyRequest cspCustomPolicyRequest) {

        if (policyRequest == null || cspCustomPolicyRequest == null)
            return false;
        return policyRequest.comparePolicyRequest(cspCustomPolicyRequest.policyRequest);
    }

    public String getCategory() {
        return category;
    }

    public CspPolicyRequest getPolicyRequest() {
        return policyRequest;
    }

    /**
     * Returns true only when parsing succeeds and the additional params contain a category; a
     * parse error resets the inner request to null, while a missing category leaves it loaded.
     */
    public boolean loadJSON(String customPolicyRequestInfo) {
        try {
            policyRequest = new CspPolicyRequest();
            policyRequest.loadJSON(customPolicyRequestInfo);
            if (policyRequest.getAdditionalParams() != null && policyRequest.getAdditionalParams().containsKey(JSON_CATEGORY)) {
                category = policyRequest.getAdditionalParams().get(JSON_CATEGORY);
                return true;
            } else {
                Tracer.e(TAG, "Category is not present");
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in load :" + e.getMessage());
            policyRequest = null;
        }
        return false;
    }

    /**
     * This request's inner request must be set, because getPolicyRequest is dereferenced directly.
     */
    public void mergeParams(CspCustomPolicyRequest storedParams) {
        getPolicyRequest().mergeParams(storedParams.policyRequest);
    }

    public void setPolicyRequest(CspPolicyRequest policyRequest) {
        this.policyRequest = policyRequest;
    }
    /**
     * Returns null when there is no inner request or its serialization throws.
     */
    public String toJSON() {
        try {
            if (policyRequest != null) {
                return policyRequest.toJSON();
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in toJSON" + e.getMessage());
        }
        return null;
    }
}
