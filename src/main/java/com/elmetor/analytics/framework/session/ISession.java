package com.elmetor.analytics.framework.session;

/**
 * The analytics session hits are attached to.
 */
public interface ISession {
    /**
     * Id of the current session, a new one once the previous session timed out.
     */
    String getSessionId();

    /**
     * Start of the current session, in milliseconds since the epoch.
     */
    long getHitSessionStartTime();
}
