/*
 * Gives a SafeWifiNotificationCAAction its ExternalDependencyProvider and AppStateManager from two
 * Dagger providers held since construction. injectMembers resolves them in that order. It forwards
 * each object to a static setter that writes the action's field directly.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SafeWifiNotificationCAAction_MembersInjector implements MembersInjector<SafeWifiNotificationCAAction> {
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  /**
   * This provider feeds the field mAppStateManager. The difference between the provider's name and
   * the field's name is bridged by injectMAppStateManager.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public SafeWifiNotificationCAAction_MembersInjector(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SafeWifiNotificationCAAction> create(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SafeWifiNotificationCAAction_MembersInjector(externalDependencyProviderProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SafeWifiNotificationCAAction instance) {
    // Each call resolves both providers again. Injecting the same instance twice replaces both
    // fields with whatever the providers return the second time.
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.SafeWifiNotificationCAAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(SafeWifiNotificationCAAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }

  /**
   * This signature string has to name mAppStateManager exactly, matching the assignment in the
   * body.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.SafeWifiNotificationCAAction.mAppStateManager")
  public static void injectMAppStateManager(SafeWifiNotificationCAAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
