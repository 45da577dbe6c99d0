/*
 * Creates the HomeProtectionSDKManager by passing the Application from its provider to
 * ShpModule.provideHomeProtectionSDKManager. get() fetches the Application on each call and
 * delegates to the static proxy method. That method refuses a null result, so every caller
 * receives a non-null manager or an exception.
 */
package com.zenrivio.homeprotection.dagger;

import android.app.Application;

import com.zenrivio.sdk.hp.hpsdk.HomeProtectionSDKManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShpModule_ProvideHomeProtectionSDKManagerFactory implements Factory<HomeProtectionSDKManager> {
  private final ShpModule module;

  private final Provider<Application> applicationProvider;

  public ShpModule_ProvideHomeProtectionSDKManagerFactory(ShpModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeProtectionSDKManager get() {
    // No instance is kept here. Each call runs the module method again with a freshly fetched
    // Application.
    return provideHomeProtectionSDKManager(module, applicationProvider.get());
  }

  public static ShpModule_ProvideHomeProtectionSDKManagerFactory create(ShpModule module,
      Provider<Application> applicationProvider) {
    // Returns a new factory each time. Sharing one manager across calls depends on how the binding
    // is scoped elsewhere, not on this class.
    return new ShpModule_ProvideHomeProtectionSDKManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link ShpModule#provideHomeProtectionSDKManager(Application)}. */
  public static HomeProtectionSDKManager provideHomeProtectionSDKManager(ShpModule instance,
      Application app) {
    // Throws instead of returning when the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeProtectionSDKManager(app));
  }
}
