/*
 * Names the user provider and its property keys. get resolves it through a new
 * ProviderManagerDelegate on each call.
 */
package com.zenrivio.android.provider;

import android.content.Context;

public class User {
    public static final String NAME = "provider.user";

    /**
     * This key shares the string id with the device provider's key, and the two are told apart
     * only by provider name.
     */
    public static final String PROPERTY_USER_ID = "id";
    public static final String PROPERTY_USER_AAID = "aaid";
    public static final String PROPERTY_USER_REGION = "region";

    public static Provider get(Context context) {
        ProviderManagerDelegate providerManager = new ProviderManagerDelegate(context);
        return providerManager.getProvider(NAME);
    }
}
