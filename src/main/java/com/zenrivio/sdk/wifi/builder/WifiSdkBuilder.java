/*
 * Loads the Wifi configuration when the SDK builder service runs init.
 */
package com.zenrivio.sdk.wifi.builder;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.framework.config.ConfigRawAttributesLoader;
import com.zenrivio.sdk.framework.core.SDKBuilder;

/**
 * SDK builder for Wifi service.
 */
public class WifiSdkBuilder extends ConfigRawAttributesLoader implements SDKBuilder {
  private final Context context;
  private final WifiConfig config;
  private boolean enabled = true;
  
  /**
   * The constructor of the class 
   * @param context the context
   * @param config the config 
   */
  public WifiSdkBuilder(Context context, WifiConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public void init() {
    // loadConfig comes from ConfigRawAttributesLoader; the config may be null when the
    // one-argument framework-builder constructor was used.
    boolean isConfigLoaded = loadConfig(context, config);
    if (Tracer.isLoggable(WifiSdkBuilder.class.getName(), Log.DEBUG)) {
      Tracer.d(WifiSdkBuilder.class.getName(), "init() isConfigLoaded : "
          + isConfigLoaded);
    }
    // A failed load aborts init with an exception rather than leaving the service half set up.
    if (!isConfigLoaded)
      throw new IllegalArgumentException("SA Config initialization failed.");
  }
}
