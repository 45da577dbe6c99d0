/*
 * Holds two policy helpers. getServerDownTTL reads the server-down TTL from a policy found by a
 * cache-then-default lookup, with the app's default policy as the fallback.
 * parsePolicyElementForAppAndFillMap turns a comma-separated list of name|count pairs into a
 * concurrent map.
 */
package com.zenrivio.csp.internal.base.policy;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.concurrent.ConcurrentHashMap;

public class PolicyUtils {
    public static long getServerDownTTL(Context context, String appID, CspComponent callerComponent){
        CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, true,
                true);
        policyClient.setParent(callerComponent);

        // A null info and an info holding a null policy both fall back to the default policy for
        // appID.
        CspPolicyInfo policyInfo = policyClient.getSerializedPolicy(appID, PolicyLookup.cacheThenDefault);
        CspPolicySerializer policy = null;
        if (policyInfo != null){
            policy = policyInfo.getPolicy();
        }
        if (null == policy)
        {
            policy = new CspPolicyDefault().getDefaultPolicy(appID);
        }

        return policy.getGeneralSettings().getServerDownTTL();
    }

    private static final String policyLogTag = PolicyUtils.class.getSimpleName();
    /**
     * Only entries that split into exactly two parts on the pipe are kept, and a count that fails
     * to parse is stored as 0. For example, "a|3,b|x,c,d|1|2" gives {a=3, b=0}. A repeated name
     * keeps its last count, and null or empty input gives an empty map.
     */
    public static ConcurrentHashMap<String, Integer> parsePolicyElementForAppAndFillMap(String element)
    {
        ConcurrentHashMap<String, Integer> featureParamsMap = new ConcurrentHashMap<String,Integer>();
        String appNameAndRetryCount = null;
        if (element != null && !element.isEmpty())
        {
            String[] appsAndParsThatNeedsToBeRetried = element.split(",");
            for (String appsWithCount : appsAndParsThatNeedsToBeRetried) {

                //INFO: Pipe symbol needs to be escaped when provided as a regex
                String[] appNameAndCount = appsWithCount.split("\\|");
                if (appNameAndCount.length == 2){
                    int retryCount = 0;
                    appNameAndRetryCount = appNameAndCount[0];
                    try {
                        retryCount = Integer.valueOf(appNameAndCount[1]);
                    }catch(NumberFormatException nfe){
                        Tracer.e(policyLogTag, "Number format exception in parsePolicyElementForAppAndFillMap :" + nfe.getMessage());
                    }

                    featureParamsMap.put(appNameAndRetryCount, retryCount);

                }
            }
        }

        return featureParamsMap;
    }
}
