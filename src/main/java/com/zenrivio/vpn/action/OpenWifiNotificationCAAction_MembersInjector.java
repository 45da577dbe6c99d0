/*
 * Supplies an OpenWifiNotificationCAAction with an ExternalDependencyProvider and an
 * AppStateManager taken from two Dagger providers. The constructor and create only store the
 * providers and resolve nothing. injectMembers resolves both in turn and passes each result to a
 * static setter that writes the action's field directly.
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
public final class OpenWifiNotificationCAAction_MembersInjector implements MembersInjector<OpenWifiNotificationCAAction> {
  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  /**
   * This provider is named appStateManagerProvider, but the target field is mAppStateManager. The
   * two are paired by injectMAppStateManager, not by matching names.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public OpenWifiNotificationCAAction_MembersInjector(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OpenWifiNotificationCAAction> create(
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OpenWifiNotificationCAAction_MembersInjector(externalDependencyProviderProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OpenWifiNotificationCAAction instance) {
    injectExternalDependencyProvider(instance, externalDependencyProviderProvider.get());
    // This get() runs only after the first setter has already written its field. If it throws, the
    // action is left half injected: externalDependencyProvider is set and mAppStateManager is
    // untouched.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiNotificationCAAction.externalDependencyProvider")
  public static void injectExternalDependencyProvider(OpenWifiNotificationCAAction instance,
      ExternalDependencyProvider externalDependencyProvider) {
    instance.externalDependencyProvider = externalDependencyProvider;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.OpenWifiNotificationCAAction.mAppStateManager")
  public static void injectMAppStateManager(OpenWifiNotificationCAAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
