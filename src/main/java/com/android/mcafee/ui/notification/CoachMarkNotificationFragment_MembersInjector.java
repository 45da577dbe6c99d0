/*
 * Fills the coach-mark notification fragment's mAppStateManager field from a provider held since
 * construction. injectMembers fetches one AppStateManager and passes it to the static setter,
 * which can also be called directly with a ready instance.
 */
package com.android.mcafee.ui.notification;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoachMarkNotificationFragment_MembersInjector implements MembersInjector<CoachMarkNotificationFragment> {
  private final Provider<AppStateManager> mAppStateManagerProvider;

  public CoachMarkNotificationFragment_MembersInjector(
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<CoachMarkNotificationFragment> create(
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new CoachMarkNotificationFragment_MembersInjector(mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(CoachMarkNotificationFragment instance) {
    // There is one get per injected fragment, so whether fragments share an instance is decided by
    // the provider, not here.
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.CoachMarkNotificationFragment.mAppStateManager")
  public static void injectMAppStateManager(CoachMarkNotificationFragment instance,
      AppStateManager mAppStateManager) {
    // This is a direct field write, so the field must be visible from this package, and the value
    // is stored as given, null included.
    instance.mAppStateManager = mAppStateManager;
  }
}
