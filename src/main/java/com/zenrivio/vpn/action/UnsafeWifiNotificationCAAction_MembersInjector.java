/*
 * Assigns the AppStateManager of an UnsafeWifiNotificationCAAction from a Dagger provider. The
 * provider is kept from construction, and injectMembers reads it and hands the result to the
 * static setter. That setter writes the mAppStateManager field directly and can also be called
 * alone.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnsafeWifiNotificationCAAction_MembersInjector implements MembersInjector<UnsafeWifiNotificationCAAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public UnsafeWifiNotificationCAAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<UnsafeWifiNotificationCAAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new UnsafeWifiNotificationCAAction_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(UnsafeWifiNotificationCAAction instance) {
    // Exactly one get() is made per injection. Whether it returns a shared object depends on how
    // the binding is scoped.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.UnsafeWifiNotificationCAAction.mAppStateManager")
  public static void injectMAppStateManager(UnsafeWifiNotificationCAAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
