/*
 * Holds an ID value, which may be null, the name of the provider that produced it, and whether ad
 * tracking is limited.
 */
package com.elmetor.analytics.clientid;

public class ClientId {
    private String clientId;

    private String provider;

    private boolean limitAdTracking;

    public ClientId(String clientId, String provider, boolean limitAdTracking) {
        this.clientId = clientId;
        this.provider = provider;
        this.limitAdTracking = limitAdTracking;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getProvider() {
        return this.provider;
    }

    public boolean isLimitAdTrackingEnabled() {
        return this.limitAdTracking;
    }

    /**
     * Settable so ClientIDManager can carry the advertising result's flag over to a fallback ID.
     */
    public void setLimitAdTrackingEnabled( boolean isLimitTrackingEnabled )
    {
        limitAdTracking = isLimitTrackingEnabled;
    }
}
