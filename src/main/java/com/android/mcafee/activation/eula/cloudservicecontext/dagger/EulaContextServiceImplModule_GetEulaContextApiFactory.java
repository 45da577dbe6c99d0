/*
 * Supplies EulaContextApi by delegating to EulaContextServiceImplModule.getEulaContextApi, passing
 * a Retrofit taken from retrofitProvider on each get(). The scope metadata names ActivationScope
 * and the qualifier metadata names javax.inject.Named. The factory itself builds anew on every
 * call, so any reuse of the API within that scope happens outside it.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger;

import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaContextServiceImplModule_GetEulaContextApiFactory implements Factory<EulaContextApi> {
  private final EulaContextServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EulaContextServiceImplModule_GetEulaContextApiFactory(EulaContextServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Resolves the Retrofit only now, so a failing Retrofit binding surfaces at the first request
  // for the API.
  @Override
  public EulaContextApi get() {
    return getEulaContextApi(module, retrofitProvider.get());
  }

  public static EulaContextServiceImplModule_GetEulaContextApiFactory create(
      EulaContextServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new EulaContextServiceImplModule_GetEulaContextApiFactory(module, retrofitProvider);
  }

  public static EulaContextApi getEulaContextApi(EulaContextServiceImplModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.getEulaContextApi(retrofit));
  }
}
