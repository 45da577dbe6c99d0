/*
 * Fills in the AppStateManager of a RemoveTrustedWifiBottomSheet that was created elsewhere. A
 * Dagger component calls create with a Provider and keeps the returned injector. Each
 * injectMembers call then fetches one AppStateManager from that Provider and stores it in the
 * sheet's mStateManager field.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveTrustedWifiBottomSheet_MembersInjector implements MembersInjector<RemoveTrustedWifiBottomSheet> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public RemoveTrustedWifiBottomSheet_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<RemoveTrustedWifiBottomSheet> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new RemoveTrustedWifiBottomSheet_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(RemoveTrustedWifiBottomSheet instance) {
    // get runs on every injection, so whether sheets share one AppStateManager depends on how the
    // binding is scoped, not on this class.
    injectMStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.RemoveTrustedWifiBottomSheet.mStateManager")
  public static void injectMStateManager(RemoveTrustedWifiBottomSheet instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }
}
