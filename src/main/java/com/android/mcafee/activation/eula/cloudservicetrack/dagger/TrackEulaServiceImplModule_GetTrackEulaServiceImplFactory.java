/*
 * Builds a TrackEulaImpl from four inputs: the Application, an EulaTrackApi, an
 * ExternalDataProvider and a ModuleStateManager. These are handed to TrackEulaServiceImplModule.
 * Only providers are stored at construction, so nothing is resolved until get() runs. Each get()
 * resolves all four again and asks the module for a new object. The static getTrackEulaServiceImpl
 * lets a caller that already holds the four instances skip the providers.
 */
package com.android.mcafee.activation.eula.cloudservicetrack.dagger;

import android.app.Application;

import com.android.mcafee.activation.eula.cloudservicetrack.EulaTrackApi;
import com.android.mcafee.activation.eula.cloudservicetrack.TrackEulaImpl;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackEulaServiceImplModule_GetTrackEulaServiceImplFactory implements Factory<TrackEulaImpl> {
  private final TrackEulaServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EulaTrackApi> eulaTrackApiProvider;

  /**
   * Despite its name, this field is a Provider of ExternalDataProvider. get() is called on it once
   * for every TrackEulaImpl built.
   */
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public TrackEulaServiceImplModule_GetTrackEulaServiceImplFactory(TrackEulaServiceImplModule module,
      Provider<Application> applicationProvider, Provider<EulaTrackApi> eulaTrackApiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eulaTrackApiProvider = eulaTrackApiProvider;
    this.externalDataProvider = externalDataProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public TrackEulaImpl get() {
    // Java evaluates the arguments left to right. An exception from an earlier provider, such as
    // the application, therefore stops the later providers from being resolved and the module from
    // being called.
    return getTrackEulaServiceImpl(module, applicationProvider.get(), eulaTrackApiProvider.get(), externalDataProvider.get(), moduleStateManagerProvider.get());
  }

  public static TrackEulaServiceImplModule_GetTrackEulaServiceImplFactory create(
      TrackEulaServiceImplModule module, Provider<Application> applicationProvider,
      Provider<EulaTrackApi> eulaTrackApiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new TrackEulaServiceImplModule_GetTrackEulaServiceImplFactory(module, applicationProvider, eulaTrackApiProvider, externalDataProvider, moduleStateManagerProvider);
  }

  public static TrackEulaImpl getTrackEulaServiceImpl(TrackEulaServiceImplModule instance,
      Application application, EulaTrackApi eulaTrackApi,
      ExternalDataProvider externalDataProvider, ModuleStateManager moduleStateManager) {
    // A null return from the module is turned into a NullPointerException at this point instead of
    // reaching whoever asked for TrackEulaImpl.
    return Preconditions.checkNotNullFromProvides(instance.getTrackEulaServiceImpl(application, eulaTrackApi, externalDataProvider, moduleStateManager));
  }
}
