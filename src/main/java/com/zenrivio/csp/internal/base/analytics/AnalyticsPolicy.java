/*
 * Looks up the event policy for an app id and event type, and keeps each app's serialized policy
 * in a cache so later lookups skip the policy client. getFilterPolicy checks its inputs, then
 * under the lock reads the cache or fills it, and asks the cached serializer for the event type's
 * policy. getUploadPolicy tries the given app id first and then the fixed fallback app id. refresh
 * drops one app's cache entry so the next lookup fetches it again.
 */
package com.zenrivio.csp.internal.base.analytics;

import android.content.Context;

import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.CspPolicySerializer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class AnalyticsPolicy
{
    private Context context;
    /**
     * Cache keyed by app id; an entry is added only after a fetch returns a policy and is removed
     * only by refresh.
     */
    private HashMap<String, CspPolicySerializer> serializers;
    /**
     * Static and fair, so all instances share one lock and waiting threads get it in arrival
     * order, although each instance has its own cache map.
     */
    private static ReentrantLock lock = new ReentrantLock(true);

    public AnalyticsPolicy(Context context)
    {
        this.context = context;
        this.serializers = new HashMap<String, CspPolicySerializer>();
    }

    public EventPolicy getFilterPolicy(String appId, String eventType)
    {
        CspPolicySerializer serializer;

        if(CoreUtils.isAppIdValid(appId)==false)
            return null;
        if(StringUtils.isValidString(eventType)==false)
            return null;

        // The cache check, the fetch and the insert all run under one lock, so two threads never
        // fetch and store the same app id at the same time.
        lock.lock();
        try
        {
            serializer = this.serializers.get(appId);

            if (serializer == null)
            {
                CspPolicyClientV2 policyClient = new CspPolicyClientV2(context, false, true);
                // the analytics policy may fall back to its default policy
                PolicyLookup lookup = "00000000-0000-0000-0000-000000000000".equalsIgnoreCase(appId)
                        ? PolicyLookup.cacheThenDefault : PolicyLookup.cache;
                CspPolicyInfo info = policyClient.getSerializedPolicy(appId, lookup);
                // A missing policy is not cached, so every later call for this app id asks the
                // policy client again.
                if (info == null || info.getPolicy() == null)
                    return null;
                serializer = info.getPolicy();
                this.serializers.put(appId,serializer);
            }

            if (serializer != null)
            {
                return serializer.getEventPolicy(eventType);
            }
            else
                return null;
        }
        finally
        {
            // Also runs on the early returns inside the try, so the lock is released on every
            // path, including a null result.
            lock.unlock();
        }
    }

    public EventPolicy getUploadPolicy(String appId, String eventType)
    {
        EventPolicy policy;
        policy = getFilterPolicy(appId, eventType);
        // A null here covers an invalid app id, an invalid event type, a missing policy or a
        // serializer with no entry for the type, and each of these leads to the fallback lookup.
        if(null != policy)
            return policy;
        else
        {
            // If no policy is found for given app id, then fall back to
            // the analytics app's policy
            policy = getFilterPolicy("00000000-0000-0000-0000-000000000000", eventType);
            return policy;
        }
    }

    public void refresh(String appId)
    {
        // Null or empty ids return before the lock is taken, and an id that is not cached is a
        // no-op.
        if(appId==null || appId.isEmpty())
            return;
        lock.lock();
        try
        {
            if (this.serializers.containsKey(appId))
            {
                this.serializers.remove(appId);
            }
        }
        finally
        {
            lock.unlock();
        }
    }
}
