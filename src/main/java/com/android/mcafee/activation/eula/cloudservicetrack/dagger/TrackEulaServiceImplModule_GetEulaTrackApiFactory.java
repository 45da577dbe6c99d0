/*
 * Supplies an EulaTrackApi by handing a Retrofit instance to TrackEulaServiceImplModule. Each
 * get() call takes a fresh value from the Retrofit provider and calls the module again, because
 * the factory keeps no built instance itself.
 */
package com.android.mcafee.activation.eula.cloudservicetrack.dagger;

import com.android.mcafee.activation.eula.cloudservicetrack.EulaTrackApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackEulaServiceImplModule_GetEulaTrackApiFactory implements Factory<EulaTrackApi> {
  private final TrackEulaServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrackEulaServiceImplModule_GetEulaTrackApiFactory(TrackEulaServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EulaTrackApi get() {
    return getEulaTrackApi(module, retrofitProvider.get());
  }

  public static TrackEulaServiceImplModule_GetEulaTrackApiFactory create(
      TrackEulaServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new TrackEulaServiceImplModule_GetEulaTrackApiFactory(module, retrofitProvider);
  }

  public static EulaTrackApi getEulaTrackApi(TrackEulaServiceImplModule instance,
      Retrofit retrofit) {
    // If the module method returns null, Dagger's precondition throws a NullPointerException here,
    // so dependents never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.getEulaTrackApi(retrofit));
  }
}
