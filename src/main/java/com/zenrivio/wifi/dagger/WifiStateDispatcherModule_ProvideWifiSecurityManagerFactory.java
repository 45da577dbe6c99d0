/*
 * Supplies WifiSecurityManager by calling WifiStateDispatcherModule.provideWifiSecurityManager
 * with the Application taken from a provider. Its metadata names no scope, and get calls the
 * module again each time. Whether callers share one manager therefore depends on what the module
 * method returns.
 */
package com.zenrivio.wifi.dagger;

import android.app.Application;

import com.zenrivio.sdk.wifi.WifiSecurityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WifiStateDispatcherModule_ProvideWifiSecurityManagerFactory implements Factory<WifiSecurityManager> {
  private final WifiStateDispatcherModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public WifiSecurityManager get() {
    // The Application is resolved on every call. The static helper below makes the module call and
    // the null check.
    return provideWifiSecurityManager(module, applicationProvider.get());
  }

  public WifiStateDispatcherModule_ProvideWifiSecurityManagerFactory(
      WifiStateDispatcherModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static WifiStateDispatcherModule_ProvideWifiSecurityManagerFactory create(
      WifiStateDispatcherModule module, Provider<Application> applicationProvider) {
    return new WifiStateDispatcherModule_ProvideWifiSecurityManagerFactory(module, applicationProvider);
  }

  public static WifiSecurityManager provideWifiSecurityManager(WifiStateDispatcherModule module,
      Application application) {
    // Throws when the module returns null, so a null manager never leaves this factory.
    return Preconditions.checkNotNullFromProvides(module.provideWifiSecurityManager(application));
  }
}
