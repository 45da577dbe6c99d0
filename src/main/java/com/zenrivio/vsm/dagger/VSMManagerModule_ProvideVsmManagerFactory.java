/*
 * Dagger factory that creates the VSMManager from the Application and a VSMSDKConfig through the
 * module's provideVsmManager. Both inputs are resolved from their providers on each get(). Any
 * singleton reuse comes from the scope metadata, not from this class.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.sdk.vsm.builder.VSMSDKConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VSMManagerModule_ProvideVsmManagerFactory implements Factory<VSMManager> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VSMSDKConfig> configProvider;

  public VSMManagerModule_ProvideVsmManagerFactory(VSMManagerModule module,
      Provider<Application> applicationProvider, Provider<VSMSDKConfig> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VSMManager get() {
    // Application is resolved before the config on each call. No result is stored between calls.
    return provideVsmManager(module, applicationProvider.get(), configProvider.get());
  }

  public static VSMManagerModule_ProvideVsmManagerFactory create(VSMManagerModule module,
      Provider<Application> applicationProvider, Provider<VSMSDKConfig> configProvider) {
    return new VSMManagerModule_ProvideVsmManagerFactory(module, applicationProvider, configProvider);
  }

  public static VSMManager provideVsmManager(VSMManagerModule instance, Application application,
      VSMSDKConfig config) {
    // Dagger's null check makes a null VSMManager from the module fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVsmManager(application, config));
  }
}
