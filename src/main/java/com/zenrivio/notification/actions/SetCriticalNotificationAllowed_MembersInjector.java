/*
 * Dagger member injector that sets the mAppStateManager field of an existing
 * SetCriticalNotificationAllowed, taking the value from its provider once per injectMembers call.
 */
package com.zenrivio.notification.actions;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SetCriticalNotificationAllowed_MembersInjector implements MembersInjector<SetCriticalNotificationAllowed> {
  /**
   * Resolved only when an instance is injected; constructing the injector creates no
   * AppStateManager.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public SetCriticalNotificationAllowed_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SetCriticalNotificationAllowed> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new SetCriticalNotificationAllowed_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(SetCriticalNotificationAllowed instance) {
    // Uses the static setter, which also works when a value is already at hand.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.SetCriticalNotificationAllowed.mAppStateManager")
  public static void injectMAppStateManager(SetCriticalNotificationAllowed instance,
      AppStateManager mAppStateManager) {
    // Direct field write, so the field must be visible to this package.
    instance.mAppStateManager = mAppStateManager;
  }
}
