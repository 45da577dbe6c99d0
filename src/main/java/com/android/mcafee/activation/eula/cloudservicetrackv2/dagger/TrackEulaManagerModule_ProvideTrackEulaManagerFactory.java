/*
 * Builds a TrackEulaManager from eight dependencies passed to
 * TrackEulaManagerModule.provideTrackEulaManager. These are the Application, the v2 API service,
 * an OkHttpClient, configuration, external data, app state, module state and a LedgerManager. Only
 * providers are stored at construction. Every get() resolves all eight again and asks the module
 * for a new manager, because this factory keeps no instance. The empty scope metadata records no
 * scope on this binding.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.dagger;

import android.app.Application;

import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManager;
import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaV2ApiService;
import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackEulaManagerModule_ProvideTrackEulaManagerFactory implements Factory<TrackEulaManager> {
  private final TrackEulaManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The API service already wraps a Retrofit. The manager also receives an OkHttpClient directly,
   * so the module can use the client without going through the service.
   */
  private final Provider<TrackEulaV2ApiService> trackEulaV2ApiServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Module-level state is kept separate from appStateManagerProvider. The manager is given both
   * the app-wide and the module-wide state stores.
   */
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  /**
   * The ledger dependency is needed by the module's provide method. Removing it means changing
   * this constructor, create, get and the static method together.
   */
  private final Provider<LedgerManager> ledgerManagerProvider;

  public TrackEulaManagerModule_ProvideTrackEulaManagerFactory(TrackEulaManagerModule module,
      Provider<Application> applicationProvider,
      Provider<TrackEulaV2ApiService> trackEulaV2ApiServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackEulaV2ApiServiceProvider = trackEulaV2ApiServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.externalDataProvider = externalDataProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public TrackEulaManager get() {
    // Arguments are resolved left to right. An exception from an earlier provider, such as the API
    // service, stops the later ones and the module call. The order must match
    // provideTrackEulaManager's parameter list.
    return provideTrackEulaManager(module, applicationProvider.get(), trackEulaV2ApiServiceProvider.get(), okHttpClientProvider.get(), configProvider.get(), externalDataProvider.get(), appStateManagerProvider.get(), moduleStateManagerProvider.get(), ledgerManagerProvider.get());
  }

  public static TrackEulaManagerModule_ProvideTrackEulaManagerFactory create(
      TrackEulaManagerModule module, Provider<Application> applicationProvider,
      Provider<TrackEulaV2ApiService> trackEulaV2ApiServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    // The factory from create behaves the same as one made with the constructor. Both only store
    // the providers, and nothing is resolved yet.
    return new TrackEulaManagerModule_ProvideTrackEulaManagerFactory(module, applicationProvider, trackEulaV2ApiServiceProvider, okHttpClientProvider, configProvider, externalDataProvider, appStateManagerProvider, moduleStateManagerProvider, ledgerManagerProvider);
  }

  public static TrackEulaManager provideTrackEulaManager(TrackEulaManagerModule instance,
      Application application, TrackEulaV2ApiService trackEulaV2ApiService,
      OkHttpClient okHttpClient, ConfigProvider configProvider,
      ExternalDataProvider externalDataProvider, AppStateManager appStateManager,
      ModuleStateManager moduleStateManager, LedgerManager ledgerManager) {
    // A null manager from the module raises a NullPointerException here. Because of this,
    // injection into TrackEulaAction never assigns null through this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackEulaManager(application, trackEulaV2ApiService, okHttpClient, configProvider, externalDataProvider, appStateManager, moduleStateManager, ledgerManager));
  }
}
