package com.zenrivio.csp.core;

import android.content.Context;

import com.zenrivio.csp.common.interfaces.IApi;
import com.zenrivio.csp.core.internal.base.McCoreClientImpl;
import com.zenrivio.csp.core.internal.constants.Constants;

/**
 * Entry point of the CSP core module: add {@link #CORE_API_INSTANCE} to a client, then call
 * {@link #SERVICES}.
 */
public final class CoreAPI {

    public static final IApi CORE_API_INSTANCE = new IApi() {
        @Override
        public String getApiName() {
            return Constants.SDK_API_NAME;
        }

        @Override
        public String getVersion() {
            return Constants.SDK_VERSION_NAME;
        }

        @Override
        public void init(Context context) {
            McCoreClientImpl.getInstance(context.getApplicationContext());
        }
    };

    public static final ICore SERVICES = new Core();

    private CoreAPI() {
    }
}
