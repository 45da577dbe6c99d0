package com.elmetor.analytics.framework.sink;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.framework.broadcast.ISink;
import com.elmetor.analytics.framework.broadcast.ISinkManager;
import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the telemetry sinks named in the configuration; each sink class is built with the
 * context and its own configuration node.
 */
public class TelemetrySinkManager implements ISinkManager {
    public static final String KEY_FULL_NAME = "typeFullName";

    private final List<ISink> sinks = new ArrayList<>();
    private final IConfiguration commonConfiguration;

    public TelemetrySinkManager(Context context, IConfiguration commonConfiguration,
                                List<IConfiguration> sinkConfigurations) throws InitializationException {
        this.commonConfiguration = commonConfiguration;
        if (sinkConfigurations == null) {
            return;
        }
        for (IConfiguration node : sinkConfigurations) {
            final String sinkClassName = node.getValue(KEY_FULL_NAME);
            if (TextUtils.isEmpty(sinkClassName)) {
                throw new InitializationException("Invalid configuration - <TelemetrySink> " + KEY_FULL_NAME
                        + " key is missing or empty!");
            }
            try {
                sinks.add((ISink) Utility.createObject(sinkClassName, context, node));
            } catch (Exception e) {
                if (e.getCause() instanceof InitializationException) {
                    throw new InitializationException(e.getCause().getMessage(), e);
                }
                throw new InitializationException("Invalid configuration - <TelemetrySink> " + KEY_FULL_NAME
                        + " <" + sinkClassName + "> is invalid!");
            }
        }
    }

    public IConfiguration getCommonConfiguration() {
        return commonConfiguration;
    }

    @Override
    public List<ISink> getSinks() {
        return sinks;
    }
}
