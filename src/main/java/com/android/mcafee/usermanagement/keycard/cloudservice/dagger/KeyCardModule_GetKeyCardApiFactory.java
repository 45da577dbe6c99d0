/*
 * Supplies the KeyCardApi binding by passing a Retrofit from its provider to
 * KeyCardModule.getKeyCardApi. It mirrors the Einstein API factory but uses the KeyCardModule
 * instance. Nothing is cached in the class, so each get() asks for a Retrofit and calls the module
 * again.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice.dagger;

import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardApi;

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
public final class KeyCardModule_GetKeyCardApiFactory implements Factory<KeyCardApi> {
  private final KeyCardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KeyCardModule_GetKeyCardApiFactory(KeyCardModule module,
                                            Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static KeyCardModule_GetKeyCardApiFactory create(KeyCardModule module,
                                                          Provider<Retrofit> retrofitProvider) {
    return new KeyCardModule_GetKeyCardApiFactory(module, retrofitProvider);
  }

  @Override
  public KeyCardApi get() {
    // The Retrofit provider is read only when a KeyCardApi is requested, never in the constructor.
    return getKeyCardApi(module, retrofitProvider.get());
  }

  public static KeyCardApi getKeyCardApi(KeyCardModule instance, Retrofit retrofit) {
    // A null from getKeyCardApi ends in NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getKeyCardApi(retrofit));
  }
}
