/*
 * Yields EulaLinkApi from the module's getEulaLinkApi, passing a Retrofit taken from
 * retrofitProvider each time get() is called. The ActivationScope metadata ties the binding to
 * that scope, while the factory itself does no caching. Unlike the context API factory, no
 * qualifier is recorded, so the Retrofit requested here is unqualified.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger;

import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaLinkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaGetLinkServiceImplModule_GetEulaLinkApiFactory implements Factory<EulaLinkApi> {
  private final EulaGetLinkServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EulaGetLinkServiceImplModule_GetEulaLinkApiFactory(EulaGetLinkServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EulaLinkApi get() {
    return getEulaLinkApi(module, retrofitProvider.get());
  }

  public static EulaGetLinkServiceImplModule_GetEulaLinkApiFactory create(
      EulaGetLinkServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new EulaGetLinkServiceImplModule_GetEulaLinkApiFactory(module, retrofitProvider);
  }

  public static EulaLinkApi getEulaLinkApi(EulaGetLinkServiceImplModule instance,
      Retrofit retrofit) {
    // Rejects a null return from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getEulaLinkApi(retrofit));
  }
}
