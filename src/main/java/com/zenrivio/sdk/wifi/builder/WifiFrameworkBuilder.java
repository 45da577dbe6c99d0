/*
 * Supplies the framework with the Wifi scan service and registers Wifi parts with two other
 * framework services. The framework calls getComposites, which looks up the storage and
 * SDK-builder services by name and returns a list holding a new WifiSecurityScanImpl. As side
 * effects it adds a WifiSdkBuilder carrying the stored config to the builder service, and the
 * result of WifiConfigUtil.getWifiStorageNewInstance to the storage service.
 */
package com.zenrivio.sdk.wifi.builder;

import android.content.Context;

import com.zenrivio.android.framework.Framework;
import com.zenrivio.android.framework.FrameworkBuilder;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.android.storage.StorageManager;
import com.zenrivio.sdk.framework.core.SDKBuilderManager;
import com.zenrivio.sdk.wifi.impl.WifiSecurityScanImpl;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builder for the Wifi security service 
 */
public class WifiFrameworkBuilder implements FrameworkBuilder {
  private WifiConfig config;
  private Context context;

  public WifiFrameworkBuilder(Context context, WifiConfig config) {
    this.context = context;
    this.config = config;
  }
  
  public WifiFrameworkBuilder(Context context) {
    // The config stays null on this path and is passed through unchanged to the WifiSdkBuilder
    // made in getComposites.
    this(context, null);
  }

  @Override
  public Collection<Object> getComposites() {
    ArrayList<Object> composites = new ArrayList<Object>();
    StorageManager storageService = (StorageManager) Framework.getInstance(context)
        .getServiceInstanceOnly("mfe.storage");

    SDKBuilderManager builderService = (SDKBuilderManager) Framework.getInstance(context)
        .getServiceInstanceOnly("mfe.sdkbuilder");
    
    // Wifi security Scan service
    composites.add(new WifiSecurityScanImpl(context));

    // SDK builders register
    if (builderService instanceof SDKBuilderManager) {
      // instanceof is false for null, so a service that is missing or is not an Inflater.Parent is
      // skipped without an error.
      if (builderService instanceof Inflater.Parent) {
        Inflater.Parent parentService = (Inflater.Parent) builderService;
        parentService.addItem(new WifiSdkBuilder(context, config));
      }
    }
    
    if (storageService instanceof StorageManager) {
      if (storageService instanceof Inflater.Parent) {
        Inflater.Parent parentService = (Inflater.Parent) storageService;
        parentService.addItem(WifiConfigUtil.getWifiStorageNewInstance(context));
      }
    }    
        
    return composites;
  }

  @Override
  public String getServiceName(String name) {
    // The name argument is ignored; every call returns the same service name.
    return "wifi_builder";
  }
}
