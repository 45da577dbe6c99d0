/*
 * Turns a Retrofit instance into the PushNotificationServiceAPI through
 * PushNotificationServiceImplModule.getPushNotificationServiceApi and rejects a null result. Its
 * ScopeMetadata names PushNotificationScope, but the factory holds no cached value. Each get()
 * asks the module again, using a Retrofit taken from the provider.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger;

import com.zenrivio.pps.push_notification.cloudservice.PushNotificationServiceAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.zenrivio.pps.push_notification.dagger.PushNotificationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationServiceImplModule_GetPushNotificationServiceApiFactory implements Factory<PushNotificationServiceAPI> {
  private final PushNotificationServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  @Override
  public PushNotificationServiceAPI get() {
    // The same module object is passed on every call, so any state inside the module is shared
    // across calls.
    return getPushNotificationServiceApi(module, retrofitProvider.get());
  }

  public PushNotificationServiceImplModule_GetPushNotificationServiceApiFactory(
      PushNotificationServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PushNotificationServiceImplModule_GetPushNotificationServiceApiFactory create(
      PushNotificationServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new PushNotificationServiceImplModule_GetPushNotificationServiceApiFactory(module, retrofitProvider);
  }

  public static PushNotificationServiceAPI getPushNotificationServiceApi(
      PushNotificationServiceImplModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.getPushNotificationServiceApi(retrofit));
  }
}
