/*
 * Supplies the ParentalControlsService interface under a @Named qualifier by calling a method on a
 * ParentalControlsModule instance with an Application, a ConfigProvider, an AppStateManager and an
 * OkHttpClient. get() resolves all four providers and passes them through the static
 * provideParentalControlsService, which forwards them to the module and rejects a null result. The
 * module method decides which concrete class is returned, not this class.
 */
package com.zenrivio.parental.networkservice.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.networkservice.ParentalControlsService;
import com.zenrivio.parental.networkservice.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ParentalControlsModule_ProvideParentalControlsServiceFactory implements Factory<ParentalControlsService> {
  /**
   * The module is kept as a plain reference and reused on every get() call. The four dependencies,
   * by contrast, are fetched on each call.
   */
  private final ParentalControlsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ParentalControlsModule_ProvideParentalControlsServiceFactory(
      ParentalControlsModule module, Provider<Application> applicationProvider,
      Provider<ConfigProvider> configProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ParentalControlsService get() {
    // Each call fetches four values from the providers and asks the module again, so this class
    // holds no single service instance of its own.
    return provideParentalControlsService(module, applicationProvider.get(), configProvider.get(), appStateManagerProvider.get(), okHttpClientProvider.get());
  }

  public static ParentalControlsModule_ProvideParentalControlsServiceFactory create(
      ParentalControlsModule module, Provider<Application> applicationProvider,
      Provider<ConfigProvider> configProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ParentalControlsModule_ProvideParentalControlsServiceFactory(module, applicationProvider, configProvider, appStateManagerProvider, okHttpClientProvider);
  }

  public static ParentalControlsService provideParentalControlsService(
      ParentalControlsModule instance, Application application, ConfigProvider configProvider,
      AppStateManager appStateManager, OkHttpClient okHttpClient) {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideParentalControlsService(application, configProvider, appStateManager, okHttpClient));
  }
}
