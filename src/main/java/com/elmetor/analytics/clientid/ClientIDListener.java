package com.elmetor.analytics.clientid;

/*
 * listener which triggers the call-back function when the clientID is retrieved
 */
public interface ClientIDListener {
    public void onClientIdReceived(ClientId clientId);
}
