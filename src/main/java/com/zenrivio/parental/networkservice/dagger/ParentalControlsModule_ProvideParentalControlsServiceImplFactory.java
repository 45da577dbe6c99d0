/*
 * Supplies the concrete ParentalControlsServiceImpl under a @Named qualifier by calling a module
 * method that takes the same four dependencies as the interface binding: Application,
 * ConfigProvider, AppStateManager and OkHttpClient. The plain ParentalControlsServiceImpl factory
 * calls the constructor itself, but this path lets the module decide how the object is built.
 * get() resolves the providers and passes them to the static helper, which also rejects null.
 */
package com.zenrivio.parental.networkservice.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.networkservice.ParentalControlsServiceImpl;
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
public final class ParentalControlsModule_ProvideParentalControlsServiceImplFactory implements Factory<ParentalControlsServiceImpl> {
  /**
   * Held directly because provideParentalControlsServiceImpl is an instance method of the module.
   */
  private final ParentalControlsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ParentalControlsModule_ProvideParentalControlsServiceImplFactory(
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
  public ParentalControlsServiceImpl get() {
    // The providers are queried left to right on every call, and none of their values is cached in
    // this class.
    return provideParentalControlsServiceImpl(module, applicationProvider.get(), configProvider.get(), appStateManagerProvider.get(), okHttpClientProvider.get());
  }

  public static ParentalControlsModule_ProvideParentalControlsServiceImplFactory create(
      ParentalControlsModule module, Provider<Application> applicationProvider,
      Provider<ConfigProvider> configProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ParentalControlsModule_ProvideParentalControlsServiceImplFactory(module, applicationProvider, configProvider, appStateManagerProvider, okHttpClientProvider);
  }

  public static ParentalControlsServiceImpl provideParentalControlsServiceImpl(
      ParentalControlsModule instance, Application application, ConfigProvider configProvider,
      AppStateManager appStateManager, OkHttpClient okHttpClient) {
    // A null from the module method throws a NullPointerException. Otherwise the module's object
    // is returned as it is.
    return Preconditions.checkNotNullFromProvides(instance.provideParentalControlsServiceImpl(application, configProvider, appStateManager, okHttpClient));
  }
}
