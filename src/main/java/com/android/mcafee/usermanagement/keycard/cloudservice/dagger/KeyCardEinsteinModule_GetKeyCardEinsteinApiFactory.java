/*
 * Supplies the KeyCardEinsteinApi binding by handing a Retrofit, taken from its provider, to
 * KeyCardEinsteinModule.getKeyCardEinsteinApi. get() reads the Retrofit provider on every call and
 * stores nothing, so any reuse implied by the scope metadata has to come from whatever wraps this
 * factory.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardEinsteinApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.android.mcafee.usermanagement.dagger.UserManagementScope")
public final class KeyCardEinsteinModule_GetKeyCardEinsteinApiFactory implements Factory<KeyCardEinsteinApi> {
  private final KeyCardEinsteinModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KeyCardEinsteinModule_GetKeyCardEinsteinApiFactory(KeyCardEinsteinModule module,
                                                  Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static KeyCardEinsteinModule_GetKeyCardEinsteinApiFactory create(KeyCardEinsteinModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KeyCardEinsteinModule_GetKeyCardEinsteinApiFactory(module, retrofitProvider);
  }

  @Override
  public KeyCardEinsteinApi get() {
    // The Retrofit is fetched lazily here, not at construction, so building the factory never
    // creates a Retrofit.
    return getKeyCardEinsteinApi(module, retrofitProvider.get());
  }

  public static KeyCardEinsteinApi getKeyCardEinsteinApi(KeyCardEinsteinModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null to injection targets.
    return Preconditions.checkNotNullFromProvides(instance.getKeyCardEinsteinApi(retrofit));
  }
}
