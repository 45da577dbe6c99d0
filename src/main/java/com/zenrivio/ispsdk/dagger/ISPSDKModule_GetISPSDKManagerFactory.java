/*
 * Builds the Singleton-marked ISPSDKManager from the Application, a Config and an ISPSdk by
 * calling ISPSDKModule.getISPSDKManager. get resolves the three providers, then the static helper
 * invokes the module and turns a null return into a NullPointerException.
 */
package com.zenrivio.ispsdk.dagger;

import android.app.Application;

import com.zenrivio.ispsdk.ISPSDKManager;
import com.zenrivio.ispsdk.ISPSdk;
import com.zenrivio.ispsdk.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton marker describes the binding only; this class does not cache, since get calls the
 * module each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ISPSDKModule_GetISPSDKManagerFactory implements Factory<ISPSDKManager> {
  private final ISPSDKModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Config> configProvider;

  private final Provider<ISPSdk> ispSdkProvider;

  public ISPSDKModule_GetISPSDKManagerFactory(ISPSDKModule module,
      Provider<Application> applicationProvider, Provider<Config> configProvider,
      Provider<ISPSdk> ispSdkProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.ispSdkProvider = ispSdkProvider;
  }

  @Override
  public ISPSDKManager get() {
    // All providers are resolved before the module runs, in the order Application, Config, ISPSdk.
    // A failure in any of them stops construction of the manager.
    return getISPSDKManager(module, applicationProvider.get(), configProvider.get(), ispSdkProvider.get());
  }

  public static ISPSDKModule_GetISPSDKManagerFactory create(ISPSDKModule module,
      Provider<Application> applicationProvider, Provider<Config> configProvider,
      Provider<ISPSdk> ispSdkProvider) {
    return new ISPSDKModule_GetISPSDKManagerFactory(module, applicationProvider, configProvider, ispSdkProvider);
  }

  // This method is static, so a caller with the three values ready can build the manager without
  // creating this factory.
  public static ISPSDKManager getISPSDKManager(ISPSDKModule instance, Application application,
      Config config, ISPSdk ispSdk) {
    return Preconditions.checkNotNullFromProvides(instance.getISPSDKManager(application, config, ispSdk));
  }
}
