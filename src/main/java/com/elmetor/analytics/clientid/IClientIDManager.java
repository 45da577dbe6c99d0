package com.elmetor.analytics.clientid;

/*
 * Interface to get the clientID.
 *
 * The getClientId is an asynchronous function which will call the callback function in
 * ClientIDListener. The callback function "onClientIdReceived" receives the clientID.
 */

public interface IClientIDManager {
    void getClientId(ClientIDListener listener);
}
