package com.elmetor.analytics.clientid;

/*
 * An interface to get the clientID
 */
public interface IClientID {
    ClientId getClientId();
}
