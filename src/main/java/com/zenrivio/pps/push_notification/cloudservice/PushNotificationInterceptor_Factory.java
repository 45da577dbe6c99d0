/*
 * Builds a PushNotificationInterceptor by taking an AppStateManager from its provider and passing
 * it to the constructor, so each get() returns a new interceptor.
 */
package com.zenrivio.pps.push_notification.cloudservice;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationInterceptor_Factory implements Factory<PushNotificationInterceptor> {
  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public PushNotificationInterceptor get() {
    // The provider is read on every call, so the interceptor gets whatever AppStateManager the
    // provider supplies at that moment.
    return newInstance(appStateManagerProvider.get());
  }

  public PushNotificationInterceptor_Factory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static PushNotificationInterceptor_Factory create(Provider<AppStateManager> appStateManagerProvider) {
    return new PushNotificationInterceptor_Factory(appStateManagerProvider);
  }

  // Static path that needs no providers, for callers that already hold an AppStateManager.
  public static PushNotificationInterceptor newInstance(AppStateManager appStateManager) {
    return new PushNotificationInterceptor(appStateManager);
  }
}
