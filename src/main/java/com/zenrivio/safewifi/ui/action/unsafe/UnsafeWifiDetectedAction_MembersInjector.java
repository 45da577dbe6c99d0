/*
 * Sets the appStateManager field of an UnsafeWifiDetectedAction from the single provider kept
 * since construction. injectMembers calls that provider's get on every call, and the static setter
 * assigns the result directly, null included, so the setter can also be used on its own.
 */
package com.zenrivio.safewifi.ui.action.unsafe;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnsafeWifiDetectedAction_MembersInjector implements MembersInjector<UnsafeWifiDetectedAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public UnsafeWifiDetectedAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<UnsafeWifiDetectedAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new UnsafeWifiDetectedAction_MembersInjector(appStateManagerProvider);
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.unsafe.UnsafeWifiDetectedAction.appStateManager")
  public static void injectAppStateManager(UnsafeWifiDetectedAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * Each call fetches a fresh value from the provider, so injecting the same instance twice may
   * replace its manager.
   */
  @Override
  public void injectMembers(UnsafeWifiDetectedAction instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
  }
}
