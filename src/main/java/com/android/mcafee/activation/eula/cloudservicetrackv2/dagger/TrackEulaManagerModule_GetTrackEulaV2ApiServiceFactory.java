/*
 * Creates the TrackEulaV2ApiService by passing a Retrofit to TrackEulaManagerModule. Each get()
 * takes a fresh Retrofit from its provider and asks the module again. No service instance is
 * cached here.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.dagger;

import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaV2ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackEulaManagerModule_GetTrackEulaV2ApiServiceFactory implements Factory<TrackEulaV2ApiService> {
  private final TrackEulaManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrackEulaManagerModule_GetTrackEulaV2ApiServiceFactory(TrackEulaManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackEulaV2ApiService get() {
    // The Retrofit used is the one bound by name for this module, as the @Named qualifier metadata
    // indicates. Switching the qualifier in the module changes which Retrofit reaches this call.
    return getTrackEulaV2ApiService(module, retrofitProvider.get());
  }

  public static TrackEulaManagerModule_GetTrackEulaV2ApiServiceFactory create(
      TrackEulaManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new TrackEulaManagerModule_GetTrackEulaV2ApiServiceFactory(module, retrofitProvider);
  }

  public static TrackEulaV2ApiService getTrackEulaV2ApiService(TrackEulaManagerModule instance,
      Retrofit retrofit) {
    // Dagger's check throws a NullPointerException if the module returns null, so TrackEulaManager
    // never gets a null API service this way.
    return Preconditions.checkNotNullFromProvides(instance.getTrackEulaV2ApiService(retrofit));
  }
}
