/*
 * Supplies the Singleton-marked ISPSdk by calling ISPSDKModule.getISPSdk, which takes no inputs,
 * so the module instance is the only state kept.
 */
package com.zenrivio.ispsdk.dagger;

import com.zenrivio.ispsdk.ISPSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ISPSDKModule_GetISPSdkFactory implements Factory<ISPSdk> {
  private final ISPSDKModule module;

  public ISPSDKModule_GetISPSdkFactory(ISPSDKModule module) {
    this.module = module;
  }

  @Override
  public ISPSdk get() {
    return getISPSdk(module);
  }

  public static ISPSDKModule_GetISPSdkFactory create(ISPSDKModule module) {
    return new ISPSDKModule_GetISPSdkFactory(module);
  }

  public static ISPSdk getISPSdk(ISPSDKModule instance) {
    // A null return from the module raises NullPointerException. Every get calls the module again,
    // leaving caching to the wrapper.
    return Preconditions.checkNotNullFromProvides(instance.getISPSdk());
  }
}
