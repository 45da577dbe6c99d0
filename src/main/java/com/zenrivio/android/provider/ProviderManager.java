/*
 * Contract for looking up a provider by name. NAME is the key that ProviderManagerDelegate asks
 * the framework for.
 */
package com.zenrivio.android.provider;

public interface ProviderManager {
    String NAME = "mfe.provider";

    Provider getProvider(String name);
}
