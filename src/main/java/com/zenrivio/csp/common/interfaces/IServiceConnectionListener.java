package com.zenrivio.csp.common.interfaces;

import com.zenrivio.csp.common.api.ConnectionResult;

/**
 * Told how connecting a {@link com.zenrivio.csp.common.api.CspApiClient} to the CSP service went.
 */
public interface IServiceConnectionListener {
    void onSuccess(ConnectionResult connectionResult);

    void onFailure(ConnectionResult connectionResult);

    void onStop(ConnectionResult connectionResult);
}
