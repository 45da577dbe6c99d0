/*
 * Supplies the card-detail list API object to the dependency graph by taking a Retrofit instance
 * from its provider and passing it to the module's getCardDetailListApi method. The get call
 * resolves Retrofit each time it runs and then delegates to the static helper, so the factory
 * itself keeps no built instance between calls.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger;

import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.android.mcafee.ngm.dagger.NGMMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailLinkServiceImplModule_GetCardDetailListApiFactory
    implements Factory<GetCardDetailListApi> {
  private final GetCardDetailLinkServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GetCardDetailLinkServiceImplModule_GetCardDetailListApiFactory(
      GetCardDetailLinkServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetCardDetailListApi get() {
    // The Retrofit provider is asked only here, when an API object is requested, not when the
    // factory is created.
    return getCardDetailListApi(module, retrofitProvider.get());
  }

  public static GetCardDetailLinkServiceImplModule_GetCardDetailListApiFactory create(
      GetCardDetailLinkServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new GetCardDetailLinkServiceImplModule_GetCardDetailListApiFactory(
        module, retrofitProvider);
  }

  public static GetCardDetailListApi getCardDetailListApi(
      GetCardDetailLinkServiceImplModule instance, Retrofit retrofit) {
    // A null return from the module method makes checkNotNullFromProvides throw, so callers never
    // receive a null API object.
    return Preconditions.checkNotNullFromProvides(
        instance.getCardDetailListApi(retrofit));
  }
}
