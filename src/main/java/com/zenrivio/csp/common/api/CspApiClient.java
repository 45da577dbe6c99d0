/*
 * Builds and holds a client configuration of named API modules, per-parameter collection flags and
 * two listeners, and forwards connection work to the CSPConnectionHandler obtained for its
 * context. Builder collects settings; build checks the context, runs logging, environment and
 * instrumentation setup, and rejects any module whose version differs from the client's. Once
 * built, connect, disconnect and blockingConnect pass this client to the handler, isConnected asks
 * the handler, and validateCspApiClient combines that answer with the module map to say whether a
 * given API can be used.
 */
package com.zenrivio.csp.common.api;

import android.content.Context;
import android.os.Looper;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CoreContextParams;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.common.interfaces.IApi;
import com.zenrivio.csp.common.interfaces.IDeviceIdChangeListener;
import com.zenrivio.csp.common.interfaces.IErrorInfo;
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener;
import com.zenrivio.csp.core.internal.constants.Constants;
import com.zenrivio.csp.internal.base.CSPConnectionHandler;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.LogUtils;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.EnvUtils;
import com.zenrivio.csp.internal.base.utils.InstruUtils;
import com.zenrivio.encryption.AES256Encryptor;

import java.util.HashMap;

public class CspApiClient {
    private static final String TAG = CspApiClient.class.getSimpleName();
    private final Context context;
    private IServiceConnectionListener serviceConnectionListener;
    private IDeviceIdChangeListener deviceIdChangeListener;
    /**
     * Keyed by each module's getApiName, so lookups and isApiAdded match by name rather than by
     * instance.
     */
    private HashMap<String, IApi> apis = new HashMap<>();
    private HashMap<CoreContextParams, Boolean> contextParamsCollectionStatus;

    public static class Builder {
        private final Context context;
        private HashMap<String, IApi> apis = new HashMap<String, IApi>();
        private HashMap<CoreContextParams, Boolean> contextParamsCollectionStatus = new HashMap<CoreContextParams, Boolean>();
        private IServiceConnectionListener serviceConnectionListener;
        private IDeviceIdChangeListener deviceIdChangeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addAPI(IApi api) {
            // A module with the same getApiName as an earlier one replaces it; a null api fails
            // here on getApiName, so build's null check can only catch a null name.
            apis.put(api.getApiName(), api);
            return this;
        }

        /**
         * Add the status of Core Context Parameters to be collected.
         * @param coreContextParams List of Core Context Parameters for which status needs to be modified.
         * @param collectionStatus Whether the Core Context Parameter is set to be collected or not.
         * @return Builder object for {@link CspApiClient}.
         */
        public Builder addContextParamsCollectionStatus(CoreContextParams coreContextParams, boolean collectionStatus) {
            // Calling again for the same parameter overwrites the earlier flag.
            contextParamsCollectionStatus.put(coreContextParams, collectionStatus);
            return this;
        }

        public Builder addDeviceIdChangeListener(IDeviceIdChangeListener deviceIdChangeListener) {
            this.deviceIdChangeListener = deviceIdChangeListener;
            return this;
        }

        public Builder addServiceConnectionListener(IServiceConnectionListener serviceConnectionListener) {
            this.serviceConnectionListener = serviceConnectionListener;
            return this;
        }

        void initDependencies() {
            // LogUtils should be initialized, so that it can be used for further initialization
            LogUtils.init(context);
            // The encryptor's logging follows the same enabled flag LogUtils reports for this
            // context.
            AES256Encryptor.Companion.setLogging(context, LogUtils.isLogEnabled(context), true);

            EnvUtils.init(context);
            InstruUtils.init(context);

        }

        public CspApiClient build() throws CspGeneralException {
            if(null == context) {
                throw new CspGeneralException("Set Context object is null","Set Context object is null");
            }
            // Setup runs before the module checks, so a build that then throws for a null name or
            // version mismatch has still run these init calls.
            initDependencies();

            for(String api : apis.keySet()) {
                if(api == null || apis.get(api) == null) {
                    Tracer.e(CspApiClient.getTag(), "Added API was null");
                    throw new NullPointerException("Added API is null");
                }
                else if((apis.get(api).getVersion().compareTo(getVersion()) != 0)) {
                    Tracer.e(CspApiClient.getTag(), "API Version mismatch");
                    throw new CspGeneralException("Version mismatch for module", apis.get(api).getClass().getSimpleName());
                }
            }

            return new CspApiClient(this);
        }
    }

    private CspApiClient(Builder builder) {
        // Keeping the application context instead of the one passed in avoids holding a
        // shorter-lived context such as an Activity.
        this.context = builder.context.getApplicationContext();
        this.serviceConnectionListener = builder.serviceConnectionListener;
        this.deviceIdChangeListener = builder.deviceIdChangeListener;
        // The builder's own map instances are taken over, so further addAPI or
        // addContextParamsCollectionStatus calls on the same builder also change this client.
        this.apis = builder.apis;
        this.contextParamsCollectionStatus = builder.contextParamsCollectionStatus;
    }

    static String getTag() {
        return TAG;
    }

    public static String getVersion() {
        if (Constants.SDK_VERSION_NAME.compareTo("[MAJORVERSION].[MINORVERSION].[BUILDNUMBER].0") == 0) {
            Constants.SDK_VERSION_NAME = "2.7.0.0";
        }
        return Constants.SDK_VERSION_NAME;
    }

    public ConnectionResult blockingConnect(long timeout) throws CspGeneralException {
        Tracer.i(TAG, "blockingConnect() called");
        long mainTid = Looper.getMainLooper().getThread().getId();
        long myTid = Thread.currentThread().getId();

        Tracer.d(TAG, "mainTid = " + mainTid + " myTid = " + myTid);

        // Comparing thread ids rejects calls made on the main thread; other threads go on to the
        // handler's blocking connect with the given timeout.
        if (myTid == mainTid) {
            throw new CspGeneralException("Connection Exception",
                    "ICSPClientService getSDK can't be called in application main thread!");
        }

        return CSPConnectionHandler.getInstance(context).connect(context, this, timeout);
    }

    public void connect() {
        Tracer.i(TAG, "connect() called");
        // Unlike blockingConnect there is no main-thread check, and nothing is returned; the
        // handler receives this client.
        CSPConnectionHandler.getInstance(context).connectAsync(context, this);
    }

    public void disconnect() {
        Tracer.i(TAG, "disconnect() called" );
        CSPConnectionHandler.getInstance(context).disconnectAsync(context, this);
    }

    public HashMap<String, IApi> getAPIs() {
        // Returns the live map, so changes by callers affect isApiAdded and later lookups.
        return apis;
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Get the collection status for Core Context parameters.
     * @return List of Core Context Parameters and their corresponding collection status.
     */
    public HashMap<CoreContextParams, Boolean> getContextParamsCollectionStatus() {
        return contextParamsCollectionStatus;
    }

    public IDeviceIdChangeListener getDeviceIdChangeListener() {
        return deviceIdChangeListener;
    }

    public IServiceConnectionListener getServiceConnectionListener() {
        return serviceConnectionListener;
    }

    public boolean isApiAdded(IApi api) {
        boolean isAvailable = false;

        // Matching is by name only, so another IApi instance with the same getApiName counts as
        // added; a null api throws on getApiName.
        if (apis != null && apis.containsKey(api.getApiName())) {
            isAvailable = true;
        }

        return isAvailable;
    }

    public boolean isConnected() {
        return CSPConnectionHandler.getInstance(context).isClientConnected(this);
    }

    /**
     * Returns null when usable; connection is checked first, so a disconnected client reports the
     * service message even if the module is also missing.
     */
    public IErrorInfo validateCspApiClient(IApi api) {
        CspErrorInfo errorInfo = new CspErrorInfo();
        errorInfo.setErrorType(CspErrorType.INVALID_INPUT);

        if (!isConnected()) {
            errorInfo.setErrorDescription("\u200bService not connected");
        } else if (!isApiAdded(api)) {
            errorInfo.setErrorDescription("\u200bAPI module was not added");
        } else {
            errorInfo = null;
        }

        return errorInfo;
    }
}
