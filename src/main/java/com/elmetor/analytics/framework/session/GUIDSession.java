package com.elmetor.analytics.framework.session;

import com.elmetor.analytics.framework.utility.Utility;

/**
 * Session identified by a random GUID; a session ends when no hit came for longer than the
 * timeout, and the next hit starts a new one.
 */
public class GUIDSession implements ISession {
    private final long sessionTimeout;
    private String sessionId;
    private long sessionStartTime;
    private long lastAccessTime;

    public GUIDSession(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    @Override
    public synchronized String getSessionId() {
        final long now = System.currentTimeMillis();
        if (sessionId == null || now - lastAccessTime > sessionTimeout) {
            sessionId = Utility.generateGuid();
            sessionStartTime = now;
        }
        lastAccessTime = now;
        return sessionId;
    }

    @Override
    public synchronized long getHitSessionStartTime() {
        if (sessionId == null) {
            getSessionId();
        }
        return sessionStartTime;
    }
}
