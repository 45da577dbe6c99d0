/*
 * Names the product provider and its property keys, and get resolves it through a new
 * ProviderManagerDelegate on each call. DefaultProductProvider computes only culture, name and
 * ver. The aff and sku keys come only from resources or storage.
 */
package com.zenrivio.android.provider;

import android.content.Context;

public class Product {
    public static final String NAME = "provider.product";

    public static final String PROPERTY_PRODUCT_AFF = "aff";
    public static final String PROPERTY_PRODUCT_NAME = "name";
    public static final String PROPERTY_PRODUCT_VERSION = "ver";
    public static final String PROPERTY_PRODUCT_SKU = "sku";
    public static final String PROPERTY_PRODUCT_CULTURE = "culture";

    public static Provider get(Context context) {
        ProviderManagerDelegate providerManager = new ProviderManagerDelegate(context);
        return providerManager.getProvider(NAME);
    }
}
