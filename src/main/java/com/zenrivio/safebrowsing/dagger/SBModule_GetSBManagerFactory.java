/*
 * Produces the SBManager binding from five dependencies: the Application, SafeBrowsing,
 * ConfigProvider, ExternalProvider and AppStateManager. It passes them to SBModule.getSBManager.
 * ConfigProvider and ExternalProvider are the types bound by SBModule_GetConfigProviderFactory and
 * SBModule_GetExternalProviderFactory, and SafeBrowsing is the type bound by
 * SBModule_ProvideSafeBrowsingManagerFactory. The static getSBManager throws if the module returns
 * null.
 */
package com.zenrivio.safebrowsing.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.SBManager;
import com.zenrivio.safebrowsing.provider.ConfigProvider;
import com.zenrivio.safebrowsing.provider.ExternalProvider;
import com.zenrivio.sdk.sb.SafeBrowsing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value = "com.zenrivio.safebrowsing.dagger.SBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SBModule_GetSBManagerFactory implements Factory<SBManager> {
  private final SBModule module;

  private final Provider<Application> applicationProvider;

  // The SafeBrowsing binding comes from a provider method marked @Nullable, so the value this
  // yields can be null.
  private final Provider<SafeBrowsing> safeBrowsingProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<ExternalProvider> externalProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SBModule_GetSBManagerFactory(SBModule module,
      Provider<Application> applicationProvider, Provider<SafeBrowsing> safeBrowsingProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalProvider> externalProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.safeBrowsingProvider = safeBrowsingProvider;
    this.configProviderProvider = configProviderProvider;
    this.externalProviderProvider = externalProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SBManager get() {
    // All five providers are resolved on every call, in parameter order, before the module method
    // runs; if any of them throws, getSBManager is never reached.
    return getSBManager(module, applicationProvider.get(), safeBrowsingProvider.get(), configProviderProvider.get(), externalProviderProvider.get(), appStateManagerProvider.get());
  }

  public static SBModule_GetSBManagerFactory create(SBModule module,
      Provider<Application> applicationProvider, Provider<SafeBrowsing> safeBrowsingProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalProvider> externalProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBModule_GetSBManagerFactory(module, applicationProvider, safeBrowsingProvider, configProviderProvider, externalProviderProvider, appStateManagerProvider);
  }

  // Static entry point that skips the providers; checkNotNullFromProvides throws
  // NullPointerException when the module returns null, so get never hands out a null SBManager.
  public static SBManager getSBManager(SBModule instance, Application application,
      SafeBrowsing safeBrowsing, ConfigProvider configProviderImpl,
      ExternalProvider externalProviderImpl, AppStateManager appStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getSBManager(application, safeBrowsing, configProviderImpl, externalProviderImpl, appStateManager));
  }
}
