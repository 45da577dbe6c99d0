/*
 * Supplies the Gson used for JSON by delegating to PushNotificationServiceImplModule.provideJSon
 * with no other inputs. Its ScopeMetadata is empty, so each get() asks the module for a Gson
 * again.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationServiceImplModule_ProvideJSonFactory implements Factory<Gson> {
  private final PushNotificationServiceImplModule module;

  @Override
  public Gson get() {
    return provideJSon(module);
  }

  public PushNotificationServiceImplModule_ProvideJSonFactory(
      PushNotificationServiceImplModule module) {
    this.module = module;
  }

  public static PushNotificationServiceImplModule_ProvideJSonFactory create(
      PushNotificationServiceImplModule module) {
    return new PushNotificationServiceImplModule_ProvideJSonFactory(module);
  }

  public static Gson provideJSon(PushNotificationServiceImplModule instance) {
    // Throws a NullPointerException instead of returning null if the module yields no Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideJSon());
  }
}
