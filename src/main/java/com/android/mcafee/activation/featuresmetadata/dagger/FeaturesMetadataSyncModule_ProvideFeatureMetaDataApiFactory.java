/*
 * Supplies the FeatureMetaDataApi by handing a Retrofit instance to
 * FeaturesMetadataSyncModule.provideFeatureMetaDataApi. get() resolves the Retrofit from its
 * provider and goes through the static provideFeatureMetaDataApi, which calls the module and
 * rejects a null return. The qualifier metadata records that javax.inject.Named takes part in this
 * binding.
 */
package com.android.mcafee.activation.featuresmetadata.dagger;

import com.android.mcafee.activation.featuresmetadata.cloudservice.FeatureMetaDataApi;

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
public final class FeaturesMetadataSyncModule_ProvideFeatureMetaDataApiFactory implements Factory<FeatureMetaDataApi> {
  private final FeaturesMetadataSyncModule featuresMetadataSyncModule;

  private final Provider<Retrofit> retrofitProvider;

  public FeaturesMetadataSyncModule_ProvideFeatureMetaDataApiFactory(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Retrofit> retrofitProvider) {
    this.featuresMetadataSyncModule = featuresMetadataSyncModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeatureMetaDataApi get() {
    // The Retrofit provider is asked on each get(), so whether API objects reuse one Retrofit
    // depends on that provider's own binding.
    return provideFeatureMetaDataApi(featuresMetadataSyncModule, retrofitProvider.get());
  }

  public static FeaturesMetadataSyncModule_ProvideFeatureMetaDataApiFactory create(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Retrofit> retrofitProvider) {
    return new FeaturesMetadataSyncModule_ProvideFeatureMetaDataApiFactory(featuresMetadataSyncModule, retrofitProvider);
  }

  public static FeatureMetaDataApi provideFeatureMetaDataApi(
      FeaturesMetadataSyncModule instance, Retrofit retrofit) {
    // A null from the module surfaces here as a NullPointerException rather than later, at the
    // first API call.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureMetaDataApi(retrofit));
  }
}
